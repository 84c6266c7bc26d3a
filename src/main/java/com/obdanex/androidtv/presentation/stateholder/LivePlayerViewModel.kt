/*
 * Holds the state of a live TV player screen and runs the steps that fill it. On creation it loads
 * the player's texts, then categories and channels, picks a channel with its neighbours and plays
 * it. Playing fetches a protected stream and stores it back into the selected-channel state. Two
 * collectors in the second init block react to that state: a new channel id reloads the programmes
 * and keeps the current one followed, and a new stream starts an expiry watch. State goes out
 * through StateFlows and one-off effects through one shared flow that replays its latest value;
 * many members are other names for the same flows, jobs and dependencies.
 */
package com.obdanex.androidtv.presentation.stateholder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdanex.androidtv.R
import app.network.ConnectivityChecker
import app.shared.SharedChannelData
import effect.ErrorEffect
import effect.ProgramEnterAnimEffect
import effect.ProgramExitAnimEffect
import app.model.ErrorKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.DebugLog as Logger
import media.stream.Channel
import media.stream.ChannelEpg
import media.stream.StreamDefault
import media.stream.StreamLoading
import media.stream.StreamRetrieved
import app.player.PlayerFactory
import app.qoe.LatencyReporter
import app.qoe.QoeInfoReporter
import com.obdanex.androidtv.domain.state.LiveChannelsUiState.ChannelError
import com.obdanex.androidtv.domain.state.LiveChannelsUiState.Success as ChannelList
import com.obdanex.androidtv.domain.state.LiveChannelsUiState as ChannelResult
import com.obdanex.androidtv.domain.state.LiveChannelsUiState.ChannelsLoading
import result.FailureResult
import com.obdanex.androidtv.domain.state.ProgramResult
import com.obdanex.androidtv.domain.state.ProgramsLoading
import com.obdanex.androidtv.domain.state.EpgError
import kotlinx.coroutines.CancellationException
import result.SuccessResult
import app.ui.text.LiveStreamTexts
import app.livetv.ui.isRestartable
import app.ui.state.ChannelState as ChannelSwitchState
import app.ui.state.Idle
import app.ui.state.PlayerUiState
import app.ui.state.ProgramUiState
import app.ui.state.SelectedChannelState
import uistate.SwitchingChannel
import app.content.CategoryRepository
import app.content.ChannelListLoader
import app.content.ContentRepository
import app.content.EpgRepository
import app.content.FavoriteToggler
import app.content.GetAppTextsUseCase
import app.content.invoke
import app.util.TextLookup
import com.obdanex.androidtv.data.model.lang.AppTextsDto
import result.ApiSuccess
import app.content.PageFetcher
import app.content.StreamAvailabilityChecker
import app.content.TicketInfoLoader
import app.jobs.LivePlayerSelectJob
import app.jobs.ProgramTimerJob
import app.jobs.livePlayerExpiryWatch
import app.jobs.livePlayerProgramFetch
import app.jobs.ScheduleRefresh
import app.ui.state.copy
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class LivePlayerViewModel(
    playerFactory: PlayerFactory,
    private val getChannelCategoriesUseCase: CategoryRepository,
    private val getLiveChannelsUseCase: ChannelListLoader,
    private val getChannelsEpgUseCase: EpgRepository,
    private val getProtectedStreamUrlUseCase: TicketInfoLoader,
    getFavoriteChannelsUseCase: ContentRepository,
    private val toggleSaveChannelToFavoritesUseCase: FavoriteToggler,
    private val selectPackageUseCase: PageFetcher,
    private val getAppTextsUseCase: GetAppTextsUseCase,
    private val sendSessionDataUseCase: StreamAvailabilityChecker,
    private val qoeErrorUseCase: QoeInfoReporter,
    private val qoeLatencyUseCase: LatencyReporter,
    private val sharedDataSource: SharedChannelData,
    private val connectivityChecker: ConnectivityChecker
) : ViewModel() {

    /**
     * The shown code only resets this to zero: after a passed connectivity check in loadChannels,
     * and after a stream is fetched in refreshStreamUrl. Once it reaches maxRetryCount, the error
     * effects carry true as their last argument.
     */
    var retryCount: Int = 0

    /**
     * Read and written through the pendingChannelSelect property as well.
     */
    var pendingChannelId: Int? = null

    /**
     * Also reached through deleteJob. It is cancelled in onCleared, as is programJob, which is
     * also reached through loadingJob.
     */
    var channelJob: Job? = null

    var programJob: Job? = null

    /**
     * Starts as loading. loadChannels replaces it, and mutableChannelsState lets other code write
     * it too.
     */
    private val _channels = MutableStateFlow<ChannelResult>(ChannelsLoading)

    val channels: StateFlow<ChannelResult> = _channels.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes late still gets the most recent effect, such as
     * the last error.
     */
    private val _effects = MutableSharedFlow<Any>(replay = 1)

    /**
     * Exposes the mutable flow itself, so callers outside the class can emit effects into it as
     * well.
     */
    val effects: MutableSharedFlow<Any> = _effects

    /**
     * The arguments are current, next, previous and position; position -1 with no channels means
     * nothing has been selected yet.
     */
    private val _selectedChannelState = MutableStateFlow(SelectedChannelState(null, null, null, -1))

    val selectedChannelState: StateFlow<SelectedChannelState> = _selectedChannelState.asStateFlow()

    /**
     * Typed as Any. The shown code stores ProgramsLoading, a ProgramResult or an EpgError here, so
     * readers must check the type, as updateCurrentProgram does.
     */
    private val _programs = MutableStateFlow<Any>(ProgramsLoading)

    val programs: StateFlow<Any> = _programs.asStateFlow()

    /**
     * The arguments are the current, next and previous programme and the current programme's index
     * in the list.
     */
    private val _programUiState = MutableStateFlow(ProgramUiState(null, null, null, 0))

    val programUiState: StateFlow<ProgramUiState> = _programUiState.asStateFlow()

    /**
     * Only ever changed through copy, one or two of its flags at a time, by the setters and by
     * playChannel.
     */
    private val _playerUiState = MutableStateFlow(PlayerUiState(true, false, false, false))

    val playerUiState = ViewState(_playerUiState)

    private val _isInfoBarVisible = MutableStateFlow(true)

    val isInfoBarVisible: StateFlow<Boolean> = _isInfoBarVisible.asStateFlow()

    // Text keys stand in until the real texts are known.
    private val _appTexts = MutableStateFlow(
        LiveStreamTexts(
            "ERROR_BUTTON_1", "ERROR_BUTTON_2", "TICKET_ERROR_BUTTON", "ERROR_DESC_0",
            "CMS_ERROR_DESC", "NETWORK_ERROR_DESC", "TICKET_ERROR_DESC", "EXIT_POPUP_TEXT", "EXIT_POPUP_BUTTON_1",
            "EXIT_POPUP_BUTTON_2"
        )
    )

    val appTexts: StateFlow<LiveStreamTexts> = _appTexts.asStateFlow()

    /**
     * Read straight from the shared data source, so a category chosen elsewhere with that source
     * is seen here with no copy.
     */
    val selectedCategoryId: StateFlow<Int?> = sharedDataSource.selectedCategoryId

    private val _isExitPopupVisible = MutableStateFlow(false)

    val isExitPopupVisible: StateFlow<Boolean> = _isExitPopupVisible.asStateFlow()

    /**
     * Recomputes whenever the favourites flow or the selected channel changes. It is true when any
     * favourite has the current channel's id.
     */
    val isCurrentChannelFavorite: Flow<Boolean> =
        combine(getFavoriteChannelsUseCase(), selectedChannelState) { favorites, state ->
            favorites.any { it.id == state.currentChannel?.id }
        }

    /**
     * Two failed attempts are enough to turn on the flag that error effects carry.
     */
    private val maxRetryCount: Int = 2

    /**
     * Emits null while the player's loading container is shown (setLoading(true)), so the
     * programme info is hidden until playback shows.
     */
    val currentProgramInfo: Flow<ProgramUiState?> =
        combine(programUiState, playerUiState) { program, player ->
            if (player.showContainer) null else program
        }.transformLatest { program -> emit(program) }

    /**
     * Starts idle. switchChannel moves it to SwitchingChannel, and resetChannelSwitchState or
     * onChannelChanged sets it back.
     */
    private val _channelSwitchState = MutableStateFlow<ChannelSwitchState>(Idle.INSTANCE)

    val channelSwitchState: StateFlow<ChannelSwitchState> = _channelSwitchState.asStateFlow()

    init {
        // Texts are loaded first so that the error messages read at the start of loadChannels come
        // from the loaded texts rather than the key placeholders.
        viewModelScope.launch(Dispatchers.IO) {
            loadTexts()
            loadChannels(null)
        }
    }

    /**
     * Only the jobs stored in these two fields are cancelled here; coroutines launched in
     * viewModelScope end when the scope is cancelled.
     */
    override fun onCleared() {
        programJob?.cancel()
        channelJob?.cancel()
    }

    /**
     * When offline, it emits a NoInternet error with the network message and the retry flag, then
     * returns false so the caller stops.
     */
    suspend fun checkConnectivity(): Boolean {
        if (connectivityChecker.isConnected()) {
            return true
        }
        val message = appTexts.value.networkErrorMessage
        _effects.emit(ErrorEffect(ErrorKind.NoInternet, message, retryCount >= maxRetryCount))
        return false
    }

    /**
     * The message is read before any await, so errors in this run use the texts as they stood when
     * it began. Every failure path ends the call with no channel played.
     */
    suspend fun loadChannels(channelId: Int?) {
        val contentErrorMessage = appTexts.value.cmsErrorMessage
        if (!checkConnectivity()) {
            return
        }
        retryCount = 0

        // A FailureResult shows a content error; any other non-success result returns without an
        // effect.
        val categoriesResult = getChannelCategoriesUseCase(null)
        if (categoriesResult !is SuccessResult) {
            if (categoriesResult is FailureResult) {
                _effects.emit(ErrorEffect(ErrorKind.Content, contentErrorMessage, false))
            }
            return
        }

        // The first category is loaded by default; -1 when there is none.
        val firstCategoryId = categoriesResult.categories.getOrNull(0)?.id ?: -1
        // For the local category, the channels come from the shared source and no loader call is
        // made. Any other stored category still loads the channels of the first category (or of -1
        // when there are no categories).
        val categoryId = sharedDataSource.selectedCategoryId.value
        val packageId = categoriesResult.packageId
        val channelResult: ChannelResult =
            if (categoryId != null && categoryId == LOCAL_CATEGORY_ID) {
                ChannelList(packageId, LOCAL_CATEGORY_ID, sharedDataSource.localChannels.value)
            } else {
                getLiveChannelsUseCase(firstCategoryId, packageId)
            }
        _channels.emit(channelResult)

        if (channelResult !is ChannelList) {
            if (channelResult is ChannelError) {
                _effects.emit(ErrorEffect(ErrorKind.Content, contentErrorMessage, false))
            }
            return
        }

        // Publishes the ids of the loaded channels as a set, so any duplicate ids collapse into
        // one.
        sharedDataSource.channelIds.value = channelResult.channels.map { it.id }.toSet()
        val channelList = channelResult.channels
        // A channelId that is not in the list gives -1. With three or more channels,
        // selectNeighbors(-1) returns no current channel and the content error below is shown.
        // With a single channel, that channel is used anyway.
        val index = if (channelId != null) {
            channelList.indexOfFirst { it.id == channelId }
        } else {
            0
        }
        val neighbors = selectNeighbors(index, channelList)
        val current = neighbors.first
        if (current == null) {
            _effects.emit(ErrorEffect(ErrorKind.Content, contentErrorMessage, false))
            return
        }
        _selectedChannelState.emit(
            SelectedChannelState(
                current,
                neighbors.second,
                neighbors.third,
                index
            )
        )
        // Reads back the state emitted just above, whose current channel was checked to be
        // non-null.
        playChannel(selectedChannelState.value.currentChannel!!)
    }

    /**
     * Streams of any other type are left alone, and the call does nothing.
     */
    suspend fun refreshStreamUrl(channel: Channel) {
        val stream = channel.stream
        if (stream !is StreamLoading && stream !is StreamRetrieved && stream !is StreamDefault) {
            return
        }
        // Handled as a Kotlin Result. On success, the current channel becomes a copy of the given
        // channel with the protected stream, and next, previous and position are kept. That new
        // stream is what the expiry watch in the second init block reacts to.
        val result = getProtectedStreamUrlUseCase(channel)
        result.onSuccess { protectedStream ->
            retryCount = 0
            _selectedChannelState.update { state ->
                SelectedChannelState(
                    channel.copy(stream = protectedStream),
                    state.nextChannel,
                    state.previousChannel,
                    state.position
                )
            }
        }
        // On failure, a ticket error is shown, with the retry flag set once retryCount has reached
        // maxRetryCount.
        if (result.exceptionOrNull() != null) {
            val texts = appTexts.value
            _effects.emit(ErrorEffect(ErrorKind.Ticket, texts.ticketErrorMessage, retryCount >= maxRetryCount))
        }
    }

    /**
     * Outside the local category, it returns an empty list while the channels are loading or have
     * failed.
     */
    fun currentChannels(): List<Channel> {
        val categoryId = sharedDataSource.selectedCategoryId.value
        if (categoryId == null || categoryId != LOCAL_CATEGORY_ID) {
            return (channels.value as? ChannelList)?.channels ?: emptyList()
        }
        return sharedDataSource.localChannels.value
    }

    fun setPlaying(isPlaying: Boolean) {
        _playerUiState.update {
            it.copy(
                isPlaying = isPlaying,
            )
        }
    }

    /**
     * Shows the loading container, marks playback as live and not restartable, then fetches the
     * stream. It does not set the selected channel itself; its callers emit that first.
     */
    suspend fun playChannel(channel: Channel) {
        _playerUiState.emit(
            playerUiState.value.copy(
                showContainer = true,
                isLive = true,
                isProgramRestartable = false
            )
        )
        refreshStreamUrl(channel)
    }

    fun resetChannelSwitchState() {
        _channelSwitchState.update { Idle.INSTANCE }
    }

    /**
     * Does nothing unless programmes are loaded and one is flagged current. For example, with [A,
     * B, C] and B current, the index is 1: current B, next C, previous A.
     */
    suspend fun updateCurrentProgram(animated: Boolean) {
        val programResult = programs.value as? ProgramResult ?: return
        val index = programResult.programs.indexOfFirst { it.isCurrent }
        Logger.d("Timer", "Current program index: $index")
        if (index < 0) return
        // The 150 ms pause lets the exit animation play before the programme text changes under
        // it.
        if (animated) {
            _effects.emit(ProgramExitAnimEffect(R.anim.slide_out_up))
            delay(150L)
        }
        val programList = programResult.programs
        _programUiState.emit(
            ProgramUiState(
                programList.getOrNull(index),
                programList.getOrNull(index + 1),
                programList.getOrNull(index - 1),
                index
            )
        )
        // A programme is on air: the channel's own flag tells whether it can be restarted.
        _playerUiState.update { it.copy(isProgramRestartable = selectedChannelState.value.currentChannel?.isRestartable == true) }
        if (animated) {
            _effects.emit(ProgramEnterAnimEffect(R.anim.slide_in_up))
        }
    }

    /**
     * Only announces the switch, with its neighbours and whether the target is a favourite;
     * playing is left to the caller, as in selectChannel. The index is used as given, with no
     * wrapping.
     */
    fun switchChannel(index: Int, selectedChannelId: Int?, initialChannelId: Int?) {
        val channelsList = currentChannels()
        if (channelsList.isEmpty()) {
            return
        }
        val neighbors = selectNeighbors(index, channelsList)
        val current = neighbors.first ?: return
        val next = neighbors.second
        val previous = neighbors.third
        val isFavorite = sharedDataSource.favoriteChannelIds.value.contains(current.id)
        viewModelScope.launch {
            _channelSwitchState.emit(
                SwitchingChannel(current, next, previous, index, selectedChannelId, initialChannelId, isFavorite)
            )
        }
    }

    /**
     * An index outside the list returns with no change; the ends of the list give a null
     * neighbour.
     */
    fun selectProgram(
        list: List<ChannelEpg>,
        index: Int,
        level: Int,
        animateDuration: Int
    ) {
        val program = list.getOrNull(index) ?: return
        val programPrevious = list.getOrNull(index - 1)
        val programNext = list.getOrNull(index + 1)
        viewModelScope.launch {
            _programUiState.emit(ProgramUiState(program, programNext, programPrevious, index))
        }
    }

    fun setInfoBarVisible(visible: Boolean) {
        _isInfoBarVisible.update { visible }
    }


    // The members the player fragment, its collectors, the jobs and the Java callers use.

    @JvmField
    val channelState = ViewState(_selectedChannelState)

    /**
     * selectedChannel and state both return the selected-channel flow.
     */
    val selectedChannel: StateFlow<SelectedChannelState> get() = selectedChannelState

    val state: StateFlow<SelectedChannelState> get() = selectedChannelState

    @JvmField
    val programState = ViewState(_programUiState)

    val trackState: StateFlow<ProgramUiState> get() = programUiState

    val uiState: StateFlow<ProgramUiState> get() = programUiState

    @JvmField
    val playerState = ViewState(_playerUiState)

    val playbackState: StateFlow<PlayerUiState> get() = playerUiState

    /**
     * A separate flag from isPlaying in the player state. updateState writes both, and isPaused
     * reads this one.
     */
    @JvmField
    val playingState = ViewState(MutableStateFlow(false))

    @JvmField
    val programEvents = ViewState(_programs)

    val epgState: StateFlow<Any> get() = programs

    /** The programmes' load state; the info bar shimmers while they load. */
    val streamState: StateFlow<Any> get() = programs

    @JvmField
    val liveTexts = ViewState(_appTexts)

    val textRepository: ViewState<LiveStreamTexts> get() = liveTexts

    val localization: ViewState<LiveStreamTexts> get() = liveTexts

    val selectionState: StateFlow<Boolean> get() = isInfoBarVisible

    val favoriteEvents: Flow<Boolean> get() = isCurrentChannelFavorite

    /**
     * viewEvents, errorEvents, effects and events all reach the same replaying effect flow.
     */
    val viewEvents: SharedFlow<Any> get() = effects

    val errorEvents: MutableSharedFlow<Any> get() = _effects

    /** The channel number typed on the remote: Idle, Typing, then Waiting and Switching. */
    val typingState = MutableStateFlow<ChannelSwitchState>(Idle.INSTANCE)

    val modeState: StateFlow<ChannelSwitchState> get() = typingState

    /**
     * deleteJob and loadingJob read and write channelJob and programJob, so jobs stored through
     * them are cancelled in onCleared.
     */
    var deleteJob: Job?
        get() = channelJob
        set(value) { channelJob = value }

    var loadingJob: Job?
        get() = programJob
        set(value) { programJob = value }

    /** Programmes stepped to in the info bar; the fragment seeks to each. */
    val programSelections = MutableSharedFlow<ProgramUiState>(extraBufferCapacity = 1)

    val maxRetries: Int get() = maxRetryCount

    var refreshCount: Int = 0

    /**
     * Starts true and is changed only through setPlaybackRequested.
     */
    private var playbackRequested: Boolean = true

    /**
     * These getters give code that holds this view model access to the injected reporters,
     * repositories and checkers.
     */
    val latencyReporter: LatencyReporter get() = qoeLatencyUseCase

    val qoeInfoReporter: QoeInfoReporter get() = qoeErrorUseCase

    val epgRepository: EpgRepository get() = getChannelsEpgUseCase

    val streamAvailabilityChecker: StreamAvailabilityChecker get() = sendSessionDataUseCase

    val pageFetcher: PageFetcher get() = selectPackageUseCase

    init {
        // Each new current channel gets its programmes, then the current one is followed as time passes.
        viewModelScope.launch {
            // Compares only ids, so a stream refresh that copies the same channel does not reload
            // its programmes. collectLatest cancels the previous channel's work when a new channel
            // id arrives.
            selectedChannelState.map { it.currentChannel }.distinctUntilChanged { a, b -> a?.id == b?.id }
                .collectLatest { channel ->
                    if (channel == null) return@collectLatest
                    _programs.value = ProgramsLoading
                    try {
                        ScheduleRefresh(channel, this@LivePlayerViewModel).run()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A failure keeps its message, or an empty string when there is none.
                        _programs.value = EpgError(e.message ?: "")
                    }
                    // Has no effect when the load ended in an error, because updateCurrentProgram
                    // needs a ProgramResult.
                    updateCurrentProgram(false)
                    // The timer job repeats for as long as programmes stay loaded; the loop ends
                    // when the programme state changes or a new channel cancels it.
                    while (programs.value is ProgramResult) {
                        ProgramTimerJob(this@LivePlayerViewModel).run()
                    }
                }
        }
        // A ticketed stream is renewed shortly before it expires.
        viewModelScope.launch {
            // Compares streams, so the watch restarts after every stream refresh, even on the same
            // channel; collectLatest cancels the watch on the old stream.
            selectedChannelState.map { it.currentChannel }.distinctUntilChanged { a, b -> a?.stream == b?.stream }
                .collectLatest { channel -> if (channel != null) livePlayerExpiryWatch(channel) }
        }
    }

    /** The channel-list state as the jobs name it. */
    val channelsUiState: StateFlow<ChannelResult> get() = channels

    /** The package picked in the guide; null while the stored or first package is shown. */
    var lastChannelNumber: Int? = null

    var pendingChannelSelect: Int?
        get() = pendingChannelId
        set(value) { pendingChannelId = value }

    /** One-off effects sent to the player screen. */
    val events = EffectSender(_effects)

    /**
     * send emits into the replaying effect flow, so it behaves like an emit to effects.
     */
    class EffectSender(private val flow: MutableSharedFlow<Any>) {
        suspend fun send(effect: Any) = flow.emit(effect)
    }

    /** Plays [channel] of package [packageId], picked in the guide. */
    fun select(packageId: Int, channel: Channel) {
        // The package id is stored before the job starts, so it is already set while the job runs
        // on the IO dispatcher.
        lastChannelNumber = packageId
        viewModelScope.launch(Dispatchers.IO) { LivePlayerSelectJob(this@LivePlayerViewModel, packageId, channel).run() }
    }

    suspend fun setChannel(channel: Channel) = playChannel(channel)

    /** Clears the typed channel number. */
    fun clearPlayer() = resetState()

    suspend fun toggleFavorite(channel: Channel) = toggleSaveChannelToFavoritesUseCase.toggleFavorite(channel.id)

    /** The watch heartbeat: [ticks] seconds of playback of [channel] in package [packageId]. */
    suspend fun loadProgramForChannel(channel: Channel, packageId: Int, ticks: Int) =
        livePlayerProgramFetch(channel, packageId, ticks)

    val channelsState: StateFlow<ChannelResult> get() = channels

    /**
     * Gives write access to the channel list, which is otherwise set only by loadChannels.
     */
    val mutableChannelsState: MutableStateFlow<ChannelResult> get() = _channels

    /** The category the player's channels were picked from in the guide; null for favourites. */
    var viewId: Int? = null

    /** Where the guide's channel choice is kept (shared with the guide). */
    val channelPreference: SharedChannelData get() = sharedDataSource

    /** Back from the last screen opened over the player: the controls come back. */
    fun setBackToRoot(backToRoot: Boolean) {
        // Only true has an effect; false leaves the info bar as it is.
        if (backToRoot) setInfoBarVisible(true)
    }

    /** The player's texts (error and exit popups) from the app texts; a missing one keeps its key. */
    private suspend fun loadTexts() {
        // If any step fails (the result is not ApiSuccess, its data is not AppTextsDto, or the
        // inner data is null), the texts are left as the key placeholders.
        val data = ((getAppTextsUseCase() as? ApiSuccess<*>)?.data as? AppTextsDto)?.data ?: return
        fun text(key: String) = TextLookup.findText(key, data)
        // The arguments are in the same order as the placeholders, so each field gets the text for
        // its own key.
        _appTexts.value = LiveStreamTexts(
            text("ERROR_BUTTON_1"), text("ERROR_BUTTON_2"), text("TICKET_ERROR_BUTTON"), text("ERROR_DESC_0"),
            text("CMS_ERROR_DESC"), text("NETWORK_ERROR_DESC"), text("TICKET_ERROR_DESC"), text("EXIT_POPUP_TEXT"),
            text("EXIT_POPUP_BUTTON_1"), text("EXIT_POPUP_BUTTON_2")
        )
    }

    fun setControlsVisible(visible: Boolean) = setInfoBarVisible(visible)

    fun setPlaybackRequested(requested: Boolean) {
        playbackRequested = requested
    }

    /** True when playback was stopped from outside (the screen went away), not by the user. */
    fun isPaused(): Boolean = !playingState.value && playbackRequested

    fun updateState(isPlaying: Boolean) {
        // Keeps the separate playing flag and the player state's isPlaying in step.
        playingState.value = isPlaying
        setPlaying(isPlaying)
    }

    /** Marks playback at the live edge, or off it (after a restart or a pause). */
    fun setLive(live: Boolean) {
        _playerUiState.update { it.copy(isLive = live) }
    }

    fun setLoading(loading: Boolean) {
        // While this is true, currentProgramInfo emits null.
        _playerUiState.update { it.copy(showContainer = loading) }
    }

    fun updateLoading(loading: Boolean) = setLoading(loading)

    /** Makes the channel at [index] of the current list (wrapping around) the current one and plays it. */
    fun selectChannel(index: Int, selectedChannelId: Int?, initialChannelId: Int?) {
        val channelsList = currentChannels()
        if (channelsList.isEmpty()) return
        // Wraps indexes in both directions. With five channels, -1 becomes 4 and 7 becomes 2, so
        // stepping past either end lands on the other.
        val position = (index % channelsList.size + channelsList.size) % channelsList.size
        val neighbors = selectNeighbors(position, channelsList)
        val current = neighbors.first ?: return
        // The switch is announced first; then, on the IO dispatcher, the selection is stored and
        // the channel is played.
        switchChannel(position, selectedChannelId, initialChannelId)
        viewModelScope.launch(Dispatchers.IO) {
            _selectedChannelState.emit(SelectedChannelState(current, neighbors.second, neighbors.third, position))
            playChannel(current)
        }
    }

    /** Switches to the channel whose number was typed on the remote. */
    suspend fun selectChannel(number: String) {
        // Leading zeros are stripped from the typed number only, so "007" matches a channel
        // numbered "7"; the channel's own number is compared as it stands.
        val index = currentChannels().indexOfFirst { it.number == number || it.number == number.trimStart('0') }
        // The typed number is cleared whether or not a channel matched.
        resetState()
        if (index >= 0) selectChannel(index, null, null)
    }

    fun resetState() {
        // Clears both the typed-number state and the channel switch state.
        typingState.value = Idle.INSTANCE
        resetChannelSwitchState()
    }

    /** Steps the info bar to the programme at [index], with the given animations. */
    fun moveProgram(list: List<ChannelEpg>, index: Int, inAnim: Int, outAnim: Int) {
        val program = list.getOrNull(index) ?: return
        viewModelScope.launch {
            // The exit effect goes out before selectProgram is asked for the new programme state,
            // and the enter effect after that request.
            _effects.emit(ProgramExitAnimEffect(outAnim))
            selectProgram(list, index, 0, 0)
            _effects.emit(ProgramEnterAnimEffect(inAnim))
            // Passes the same programme and neighbours to the fragment as the info bar gets, so
            // the fragment can seek to it.
            programSelections.emit(ProgramUiState(program, list.getOrNull(index + 1), list.getOrNull(index - 1), index))
        }
    }

    /** Reloads categories and channels, keeping [channelId] when given. */
    suspend fun refresh(channelId: Int?) = loadChannels(channelId)

    /** Gets a new ticketed stream for [channel]. */
    suspend fun refreshChannel(channel: Channel) = refreshStreamUrl(channel)

    /** Moves the info bar back to the programme on air now. */
    suspend fun refreshChannel(animated: Boolean) = updateCurrentProgram(animated)

    suspend fun refreshStream(channel: Channel) = refreshStreamUrl(channel)

    /** Plays [channel] again from a new stream. */
    suspend fun updateChannel(channel: Channel) = playChannel(channel)

    fun onChannelChanged() = resetChannelSwitchState()

    companion object {
        // Category whose channels come from the shared data source instead of the channel loader.
        private const val LOCAL_CATEGORY_ID = 12345678

        @Suppress("UNCHECKED_CAST")
        private operator fun ContentRepository.invoke(): Flow<List<Channel>> = asFlow() as Flow<List<Channel>>

        // Returns the channel at the index with its next and previous neighbours; only the next one wraps around.
        fun selectNeighbors(index: Int, channels: List<Channel>): Triple<Channel?, Channel?, Channel?> {
            // With one channel, the index is ignored and there are no neighbours.
            if (channels.size == 1) {
                return Triple(channels[0], null, null)
            }
            // With two channels, any index wraps. Index 0 gives the other channel as next; index 1
            // (or -1 or 3) gives channels[1] as current and channels[0] as previous.
            if (channels.size == 2) {
                val currentIndex = (channels.size + index) % channels.size
                val current = channels[currentIndex]
                val other = channels[(currentIndex + 1) % 2]
                return if (currentIndex == 0) Triple(current, other, null)
                else Triple(current, null, other)
            }
            // An empty list or an index out of range returns all nulls here, before the modulo
            // below could divide by zero. With five channels, index 4 gives next channels[0] and
            // previous channels[3]; index 0 gives no previous.
            val current = channels.getOrNull(index) ?: return Triple(null, null, null)
            val next = channels.getOrNull((index + 1) % channels.size)
            val previous = if (index != 0) channels.getOrNull(index - 1) else null
            return Triple(current, next, previous)
        }
    }
}
