/*
 * Routes values collected from view-model flows to view updates on the playback fragment, choosing
 * the branch by the updateType fixed at construction. Type 0 handles remote key effects, including
 * a digit buffer of up to four characters whose timeout reset and channel selection run as the
 * view model's deleteJob and loadingJob. Type 1 applies player state to the thumbnail, play/pause
 * icon, live badge and restart control. Type 2 starts or stops the shimmer, and type 3 fills the
 * current, previous and next program views while reading the player and channel states as they are
 * at that moment. Any other type takes a Boolean for the controller or the favourite icon, and
 * each value is cast with `as`, so a collector must only receive values of its branch's type.
 */
package app.livetv.ui

import android.view.View
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.obdanex.androidtv.domain.state.ProgramsLoading as PlayerIdle
import com.obdanex.androidtv.domain.state.ShimmerEvent
import app.ui.state.PlayerUiState
import app.ui.state.ProgramUiState
import app.ui.state.SelectedChannelState
import app.ui.state.Switching
import app.ui.state.Typing
import com.obdanex.androidtv.R
import effect.ChannelDownKeyEffect
import effect.ChannelUpKeyEffect
import effect.KeyEffect
import effect.NumberKeyEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDateTime

/**
 * One instance serves one flow; updateType picks both which branch of emit runs and how
 * updateState interprets its Boolean.
 */
class ViewUpdater(
    private val fragment: PlaybackVideoFragment,
    private val updateType: Int
) : FlowCollector<Any?> {

    companion object {
        /**
         * Length at which a typed number triggers channel selection; it also caps the digit
         * buffer.
         */
        private const val MAX_DIGITS = 4
        private const val FIRST_CELL = 0
        private const val SHIMMER_LAYOUT_VISIBLE = View.VISIBLE
    }

    /**
     * For type 4 the flag turns the player's controller on or off; for every other type it
     * switches the favourite icon between its two drawables.
     */
    fun updateState(state: Boolean) {
        when (updateType) {
            4 -> {
                val pvPlayer = fragment.binding.pvPlayer
                // Disabling useController hides the controller; when enabling, showController is
                // called so it appears at once.
                pvPlayer.useController = state
                if (state) {
                    pvPlayer.showController()
                }
            }
            else -> {
                fragment.binding.pvPlayer.playerBinding.favoriteIcon.setImageDrawable(
                    ResourcesCompat
                        .getDrawable(
                            fragment.resources,
                            if (state) R.drawable.fav_o_w
                            else R.drawable.fav_e_w,
                            null
                        )
                )
            }
        }
    }

    /**
     * A value whose type does not match the branch's cast throws ClassCastException here.
     */
    override suspend fun emit(value: Any?) {

        when(updateType){
            0 -> {
                when (val effect = value as KeyEffect) {
                    is ChannelUpKeyEffect -> fragment.showPreviousChannel()
                    is ChannelDownKeyEffect -> fragment.showNextChannel()
                    is NumberKeyEffect -> {
                        val viewModel = fragment.livePlayerViewModel
                        val typed = effect.numberTyped

                        // Digits are ignored while a channel switch is in progress
                        if (viewModel.modeState.value !is Switching) {
                            // A new digit cancels the pending timeout reset and any pending
                            // selection so both start over from this key press.
                            viewModel.deleteJob?.cancel()
                            viewModel.loadingJob?.cancel()

                            val typingState = viewModel.typingState
                            // Once the buffer already holds four digits, for example after a
                            // selection was launched, the entry is cleared and restarted with only
                            // this digit; the return skips the timeout scheduling below for that
                            // digit.
                            if (typingState.value is Typing && (typingState.value as Typing)
                                    .typedNumber.length >= MAX_DIGITS)
                            {
                                viewModel.resetState()
                                typingState.update { Typing(typed.toString()) }
                                return
                            }

                            viewModel.loadingJob?.cancel()

                            // Appends the digit and keeps at most the last four characters; for
                            // "12" plus 5 the start index is max(3 - 4, 0) = 0, giving "125". If
                            // the state is not Typing, a fresh Typing with just this digit is
                            // used.
                            typingState.update { current ->
                                (current as? Typing)
                                    ?.typedNumber
                                    ?.let { oldValue -> oldValue + typed }
                                    ?.let { number ->
                                        Typing(
                                                number
                                                    .substring(
                                                        startIndex =
                                                            (number.length - MAX_DIGITS)
                                                                .coerceAtLeast(FIRST_CELL)
                                                    )
                                        )
                                    }
                                    ?: Typing(typed.toString())
                            }

                            // Restarts the inactivity timer: if no further digit arrives within
                            // TYPING_TIMEOUT, resetState clears the typed number.
                            viewModel.deleteJob?.cancel()
                            viewModel.deleteJob =
                                viewModel.viewModelScope.launch(Dispatchers.Main) {
                                    delay(PlaybackVideoFragment.TYPING_TIMEOUT)
                                    viewModel.resetState()
                                }

                            // On the fourth digit the timeout is cancelled and selectChannel is
                            // launched on the main dispatcher; it is kept in loadingJob so a
                            // following digit or other key cancels it.
                            if (typingState.value is Typing && (typingState.value as Typing)
                                    .typedNumber.length == MAX_DIGITS)
                            {
                                val typedNumber = (typingState.value as Typing).typedNumber
                                if (typedNumber.length == MAX_DIGITS) {
                                    viewModel.deleteJob?.cancel()
                                    viewModel.loadingJob =
                                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                                            viewModel.selectChannel(
                                                number = typedNumber
                                            )
                                        }
                                }
                            }
                        }
                    }
                    else -> {
                        // Any other key effect drops both pending jobs and clears the typing
                        // state.
                        val viewModel = fragment.livePlayerViewModel
                        viewModel.loadingJob?.cancel()
                        viewModel.deleteJob?.cancel()
                        viewModel.resetState()
                    }
                }
            }
            1 -> {
                // Applies the player UI state; program information is read from the view model's
                // current program state rather than from this value.
                val state = value as PlayerUiState
                val binding = fragment.binding
                with(binding) {
                    // The thumbnail overlay is shown only while showContainer is true.
                    pvPlayer
                        .findViewById<View>(R.id.exo_thumbnail)!!
                        .isVisible = state.showContainer

                    val program =
                        (fragment.livePlayerViewModel.programState.value as ProgramUiState).program

                    // With no program loaded, the play/pause icon is computed as if the program
                    // were not current.
                    val isCurrentProgram = program?.isCurrent ?: false

                    fragment.updatePlayPauseIcon(state.isPlaying, isCurrentProgram)

                    val liveBadge = binding.pvPlayer.playerBinding.programViews.txtLiveBadge

                    // The main live badge uses the active background only while playback is live.
                    liveBadge.background = ResourcesCompat.getDrawable(
                        fragment.resources,
                        if (state.isLive) R.drawable.live_badge_background
                        else R.drawable.live_badge_background_inactive,
                        null
                    )

                    val playerBinding = binding.pvPlayer.playerBinding
                    // Restart is enabled when the program can be restarted or playback is not
                    // live; live and not restartable gives false, which disables the button and
                    // dims the live icon.
                    val enabled = state.isProgramRestartable || ! state.isLive
                    with(playerBinding.restartButton) {
                        isEnabled = enabled
                        isFocusable = enabled
                        isFocusableInTouchMode = enabled
                        isClickable = enabled
                    }

                    // A null tint when enabled leaves the drawable in its own colours; otherwise
                    // it is tinted with the 40% white colour.
                    val colorStateList = if (enabled) null
                    else ColorStateList
                        .valueOf(
                            ResourcesCompat
                                .getColor(
                                    fragment.resources,
                                    R.color.white_40_opaque,
                                    null
                                )
                        )

                    playerBinding.liveIcon.imageTintList = colorStateList

                    // While live the icon shows the restart drawable; otherwise it shows the
                    // back-to-live drawable.
                    val toggleIconRes =
                        if (state.isLive) R.drawable.restrart_w_o
                        else R.drawable.b_2_live_o_w

                    playerBinding.liveIcon.setImageDrawable(
                        ResourcesCompat
                            .getDrawable(
                                fragment.resources,
                                toggleIconRes,
                                null
                            )
                    )
                }
            }
            2 -> {
                // PlayerIdle, the import alias of ProgramsLoading, shows and animates the shimmer;
                // every other ShimmerEvent hides it and stops the animation.
                when(value as ShimmerEvent) {
                    is PlayerIdle -> {
                        with(fragment.binding.pvPlayer.playerBinding.shimmerLayout) {
                            visibility = SHIMMER_LAYOUT_VISIBLE
                            startShimmer()
                        }
                    }
                    else -> {
                        with(fragment.binding.pvPlayer.playerBinding.shimmerLayout) {
                            visibility = View.GONE
                            stopShimmer()
                        }
                    }
                }
            }
            3 -> {
                // Renders program details, combining this value with snapshots of the player and
                // channel states taken now.
                val state = value as ProgramUiState
                val previousProgram = state.previousProgram
                val binding = fragment.binding
                with(binding.pvPlayer.playerBinding) {
                    // These reads do not re-run this branch when those states change later; the
                    // views refresh only when a new program state arrives.
                    val isLive =
                        (fragment.livePlayerViewModel.playerState.value as PlayerUiState)
                            .isLive
                    // A missing current channel counts as neither restartable nor recordable.
                    val isRestartable =
                        (fragment.livePlayerViewModel.channelState.value as SelectedChannelState)
                            .currentChannel
                            ?.isRestartable == true

                    val isRecordable =
                        (fragment.livePlayerViewModel.channelState.value as SelectedChannelState)
                            .currentChannel
                            ?.isRecordable == true

                    // The previous and next panels are shown only while the program views hold
                    // focus and the matching program exists.
                    val isTopChannelFocused = programViews.root.isFocused


                    with(layoutPrevProgram) {
                        isVisible = isTopChannelFocused && previousProgram != null
                    }

                    with(layoutNextProgram) {
                        isVisible = isTopChannelFocused && state.nextProgram != null
                    }

                    run {

                        // When there is no previous program the badge is left untouched, keeping
                        // whatever it showed before, and only its layout's visibility reflects the
                        // absence.
                        previousProgram
                            ?.let { program ->
                                previousBadge
                                    .run {
                                        nameText.setText(program.programName)

                                        val timeText = formatProgramTime(program = program)
                                        // Current programs get orange time text; others get 60%
                                        // white.
                                        fun applyColorForTime(isCurrent: Boolean) {
                                            val textColor =
                                                if (isCurrent) R.color.orange
                                                else R.color.white_60_opaque

                                            detailText.setTextColor(
                                                ResourcesCompat.getColor(
                                                    fragment.resources,
                                                    textColor,
                                                    null
                                                )
                                            )
                                        }

                                        detailText.text = timeText

                                        with(txtLiveBadge) {
                                            // The badge appears only for the program airing now,
                                            // and is styled active only if playback is also live.
                                            isVisible = program.isCurrent

                                            background =
                                                ResourcesCompat
                                                    .getDrawable(
                                                        fragment.resources,
                                                        if (isLive && program.isCurrent)
                                                            R.drawable.live_badge_background
                                                        else
                                                            R.drawable.live_badge_background_inactive,
                                                        null
                                                    )
                                        }

                                        applyColorForTime(program.isCurrent)

                                        with(imgRecord) {
                                            // For the previous program the icon slot offers
                                            // restart, shown only when the current channel is
                                            // restartable.
                                            if (isRestartable)
                                            {
                                                setImageDrawable(
                                                    ResourcesCompat
                                                        .getDrawable(
                                                            fragment.resources,
                                                            R.drawable.restrart_w_o,
                                                            null
                                                        )
                                                )

                                                visibility = View.VISIBLE
                                            }
                                            else
                                            {
                                                visibility = View.GONE
                                            }
                                        }
                                    }
                            }
                        // The next program is filled the same way as the previous one, except that
                        // its icon slot shows the record drawable when the channel is recordable.
                        state
                            .nextProgram
                            ?.let { program ->
                                nextBadge
                                    .run {
                                        nameText.setText(program.programName)

                                        val timeText = formatProgramTime(program = program)

                                        fun applyColorForTime(isCurrent: Boolean) {
                                            val textColor =
                                                if (isCurrent) R.color.orange
                                                else R.color.white_60_opaque

                                            detailText.setTextColor(
                                                ResourcesCompat.getColor(
                                                    fragment.resources,
                                                    textColor,
                                                    null
                                                )
                                            )
                                        }

                                        detailText.text = timeText

                                        with(txtLiveBadge) {
                                            isVisible = program.isCurrent

                                            background =
                                                ResourcesCompat
                                                    .getDrawable(
                                                        fragment.resources,
                                                        if (isLive &&
                                                            program.isCurrent)
                                                            R.drawable.live_badge_background
                                                        else
                                                            R.drawable.live_badge_background_inactive,
                                                        null
                                                    )
                                        }

                                        applyColorForTime(program.isCurrent)

                                        with(imgRecord) {
                                            if (isRecordable)
                                            {
                                                setImageDrawable(
                                                    ResourcesCompat
                                                        .getDrawable(
                                                            fragment.resources,
                                                            R.drawable.record_w_o,
                                                            null
                                                        )
                                                )

                                                visibility = View.VISIBLE
                                            }
                                            else
                                            {
                                                visibility = View.GONE
                                            }
                                        }
                                    }
                            }
                    }

                    // The main title, time and progress views are updated only when a program is
                    // present.
                    state
                        .program
                        ?.run {
                            programViews.title.setText(programName)

                            val timeText = formatProgramTime(program = this)

                            // Unlike the side badges, a non-current main program uses plain white
                            // time text.
                            fun applyColorForTime(isCurrent: Boolean) {
                                val textColor =
                                    if (isCurrent) R.color.orange
                                    else R.color.white

                                programViews.timeText.setTextColor(
                                    ResourcesCompat.getColor(
                                        fragment.resources,
                                        textColor,
                                        null
                                    )
                                )
                            }

                            programViews.timeText.text = timeText

                            // Live badge, progress time and progress bar are all tied to whether
                            // the program is airing now.
                            programViews.txtLiveBadge.isVisible = this.isCurrent

                            programViews.txtProgressTime.isVisible = this.isCurrent

                            applyColorForTime(isCurrent = this.isCurrent)
                            programViews.programProgressbar.isVisible = this.isCurrent
                            // For a non-current program the played guideline is set to 1 when it
                            // has already ended and to 0.01 otherwise, marking it as not started.
                            if (! this.isCurrent) {
                                setGuidePercent(
                                    glView =
                                        programViews.programProgressPlayed,
                                    percent =
                                        if (this@run.endDate.isBefore(LocalDateTime.now())) 1f
                                        else 0.01f
                                )
                            }
                        }

                    val playerUiState = (fragment.livePlayerViewModel.playerState.value as PlayerUiState)
                    // Refreshes play/pause using the program's current flag, treating a missing
                    // program as not current.
                    fragment.updatePlayPauseIcon(playerUiState.isPlaying, state.program?.isCurrent == true)

                }
            }
            // Type 4 and every unlisted type both go to updateState, which separates them again by
            // updateType.
            4 -> updateState(value as Boolean)
            else -> updateState(value as Boolean)
        }
    }
}
