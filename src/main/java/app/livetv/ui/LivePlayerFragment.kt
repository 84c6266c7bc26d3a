package app.livetv.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import app.databinding.PlayerBinding
import app.player.PlayerController
import app.player.PlayerFactory
import app.ui.DialogAndClientLambda
import app.ui.state.SelectedChannelState
import app.ui.state.Switching
import app.ui.state.Typing
import app.ui.state.Waiting
import app.util.formatDuration
import com.obdanex.androidtv.R
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import com.obdanex.androidtv.presentation.stateholder.PlaybackActivityViewModel
import databinding.NumberPadBinding
import java.time.ZoneId
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import media.stream.Channel
import media.stream.ChannelEpg
import media.stream.StreamState

/** The same fragment under the name the Hilt glue, the activity and the dialogs use. */
typealias PlaybackVideoFragment = LivePlayerFragment

/**
 * The live player screen: a Media3 PlayerView with the app's controller (channel cards, info bar,
 * control row) and a container for the guide, details and content-info screens opened over it.
 */
class LivePlayerFragment : ComponentFragment(R.layout.fragment_playback_video, 3) {

    @JvmField
    var playerFactory: PlayerFactory? = null

    @get:JvmName("livePlayerViewModel")
    val livePlayerViewModel: LivePlayerViewModel by activityViewModels()

    /** The view model, as Java and the dialogs ask for it. */
    fun getLivePlayerViewModel(): LivePlayerViewModel = livePlayerViewModel

    val playbackActivityViewModel: PlaybackActivityViewModel by activityViewModels()

    val viewModel: LivePlayerViewModel get() = livePlayerViewModel

    val mPlayerViewModel: LivePlayerViewModel get() = livePlayerViewModel

    fun viewModel(): LivePlayerViewModel = livePlayerViewModel

    private var _binding: NumberPadBinding? = null

    val binding: NumberPadBinding get() = _binding!!

    val binding4: NumberPadBinding get() = binding

    fun binding(): NumberPadBinding = binding

    @JvmField
    var playerWrapper: PlayerController? = null

    val playerHolder: PlayerController? get() = playerWrapper

    @JvmField
    var pendingJob: Job? = null

    /** Id of the control that last had focus inside the controller. */
    @JvmField
    var lastSelectedIndex: Int = View.NO_ID

    /** Time of the last channel key that passed the throttle, in ms. */
    @JvmField
    var lastKeyTimeMs: Long = 0L

    val updateIntervalMs: Long = 300L

    @JvmField
    var cachedInflater: LayoutInflater? = null

    fun createInflater(savedInstanceState: Bundle?): LayoutInflater = onGetLayoutInflater(savedInstanceState)

    fun fragmentStack(): FragmentManager = childFragmentManager

    fun playerControls(playerView: PlayerView): PlayerBinding = bindViews(playerView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = NumberPadBinding.bind(view)
        val controller = playerFactory!!.create(requireContext())
        playerWrapper = controller
        controller.listener.onPlayingChanged = PlaybackErrorCallback(this, 0)
        controller.listener.onError = PlaybackErrorCallback(this, 1)
        controller.listener.onLatency = ExitOrLatencyCallback(this, 1)
        val pvPlayer = binding.pvPlayer
        pvPlayer.player = controller.player
        val controls = bindViews(pvPlayer)
        controls.btnGuide.setOnClickListener(ChannelControlClickListener(this, 0))
        controls.btnInfo.setOnClickListener(ChannelControlClickListener(this, 1))
        controls.playPauseIcon.setOnClickListener(ChannelControlClickListener(this, 2))
        controls.btnDetails.setOnClickListener(ChannelControlClickListener(this, 3))
        controls.restartButton.setOnClickListener(ChannelControlClickListener(this, 4))
        controls.favoriteIcon.setOnClickListener(ChannelControlClickListener(this, 5))
        controls.currentChannel.root.isFocusable = true
        controls.currentChannel.root.onFocusChangeListener = NavArrowFocusListener(0, controls, this)
        controls.currentChannel.root.setOnKeyListener(DpadKeyListener(this, 0))
        controls.programViews.root.onFocusChangeListener = NavArrowFocusListener(1, controls, this)
        controls.programViews.root.setOnKeyListener(DpadKeyListener(this, 1))
        pvPlayer.setControllerVisibilityListener(ControllerVisibilityHandler(this))
        view.viewTreeObserver.addOnGlobalFocusChangeListener(ControllerFocusTracker(pvPlayer, this))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            DialogAndClientLambda(7, this@LivePlayerFragment, view).invoke(this)
        }
        viewLifecycleOwner.lifecycleScope.launch { PlayerViewSetupCoroutine(this@LivePlayerFragment, view).invoke() }
        // The number pad shows the channel number while it is typed, waited on or switched to.
        viewLifecycleOwner.lifecycleScope.launch {
            livePlayerViewModel.typingState.collect { state ->
                val number = when (state) {
                    is Typing -> state.typedNumber
                    is Waiting -> state.typedNumber
                    is Switching -> state.typedNumber
                    else -> null
                }
                binding.numberPad.visibility = if (number == null) View.GONE else View.VISIBLE
                binding.typedChannelNumber.text = number
            }
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch { PlayerPauseResumeCoroutine(this@LivePlayerFragment).invokeSuspend() }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { PlayerResumeCoroutine(this@LivePlayerFragment).invokeSuspend() }
    }

    override fun onStop() {
        super.onStop()
        playerWrapper?.player?.pause()
        binding.pvPlayer.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingJob?.cancel()
        playerWrapper?.watchJob?.cancel()
        playerWrapper?.player?.release()
        playerWrapper = null
        _binding = null
    }

    /** Plays the stream of the selected channel; [isAd] takes the ad-insertion path. */
    suspend fun setupPlayer(stream: StreamState?, isAd: Boolean) {
        val url = stream?.streamUrl ?: return
        playerWrapper?.prepareMedia(url, isAd, binding.pvPlayer)
    }

    /** Seeks to the start of [program] once it has begun, or back to live when it is the current one. */
    suspend fun seekToProgram(program: ChannelEpg?) {
        val player = playerWrapper?.player ?: return
        if (program == null) return
        if (program.isCurrent) {
            player.seekToDefaultPosition()
            return
        }
        val start = program.startDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val target = player.currentPosition + start - System.currentTimeMillis()
        if (target >= 0 && start <= System.currentTimeMillis()) player.seekTo(target)
    }

    fun onPlaybackState(scope: CoroutineScope, state: Any?) {
        scope.launch { ViewUpdater(this@LivePlayerFragment, 1).emit(state) }
    }

    suspend fun handlePlaybackActivityState(effect: Any?) {
        ViewUpdater(this, 0).emit(effect)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updatePlayerState(state: SelectedChannelState) {
        (PlayerOverlayUpdater(this, livePlayerViewModel.viewModelScope, null) as suspend (Any?) -> Any?)(state)
    }

    fun showPreviousChannel() {
        val state = livePlayerViewModel.selectedChannelState.value
        if (state.previousChannel != null) livePlayerViewModel.selectChannel(state.position - 1, null, null)
    }

    fun showNextChannel() {
        val state = livePlayerViewModel.selectedChannelState.value
        if (state.nextChannel != null) livePlayerViewModel.selectChannel(state.position + 1, null, null)
    }

    /** Shows [layout] and slides [arrow] in the direction of the step. */
    fun slideView(arrow: View, layout: View, up: Boolean) {
        layout.visibility = View.VISIBLE
        arrow.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), if (up) R.anim.slide_in_down else R.anim.slide_in_up)
        )
    }

    fun animateChannelItems(anim: Int) {
        val controls = bindViews(binding.pvPlayer)
        controls.currentChannel.root.startAnimation(AnimationUtils.loadAnimation(requireContext(), anim))
    }

    fun animateProgramItems(anim: Int) {
        val controls = bindViews(binding.pvPlayer)
        controls.programViews.root.startAnimation(AnimationUtils.loadAnimation(requireContext(), anim))
    }

    fun updatePlayPauseIcon(isPlaying: Boolean, isCurrentProgram: Boolean) {
        val icon = bindViews(binding.pvPlayer).playPauseIcon
        icon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, if (isPlaying || !isCurrentProgram) R.drawable.pause_w else R.drawable.play_w, null)
        )
    }

    companion object {
        /** How long a typed channel number stays before it is cleared, in ms. */
        const val TYPING_TIMEOUT: Long = 3000L

        @JvmField
        val `$$delegatedProperties`: Array<KProperty<*>> = emptyArray()

        /** The controller views of [playerView] (layout player_controls). */
        @JvmStatic
        fun bindViews(playerView: PlayerView): PlayerBinding = PlayerBinding.bind(playerView)
    }
}

/** The controller views of this PlayerView. */
val PlayerView.playerBinding: PlayerBinding get() = LivePlayerFragment.bindViews(this)

/** The time text of a programme, e.g. "20:00 - 21:30". */
internal fun formatProgramTime(program: ChannelEpg): String = formatDuration(program)

/** Moves a guideline to [percent] of its parent (the played part of the progress bar). */
internal fun setGuidePercent(glView: Guideline, percent: Float) {
    val params = glView.layoutParams as ConstraintLayout.LayoutParams
    params.guidePercent = percent
    glView.layoutParams = params
}

/** Whether the channel's programmes can be restarted: channels that can record keep them. */
val Channel.isRestartable: Boolean get() = isRecordable
