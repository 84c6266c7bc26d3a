/*
 * Holds the state of a channel's detail screen: the channel read from the saved state under
 * "arg_channel", the screen's texts, a list of programmes and the days of the date strip.
 * Construction stores the channel and then starts ChannelDetailsLoadJob on the IO dispatcher.
 * Choosing a day starts ChannelDetailsDateJob on the Default dispatcher. loadEpg reads the
 * selected channel and writes its result back into selectedChannel as a copy that carries the
 * programmes.
 */
package com.obdanex.androidtv.presentation.stateholder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.text.TvGuide
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.stream.Channel
import media.stream.ChannelEpg as Program
import app.content.EpgRepository
import app.content.GetAppTextsUseCase
import app.content.loadEpg
import app.jobs.ChannelDetailsDateJob
import app.jobs.ChannelDetailsLoadJob

// ── ViewModel ────────────────────────────────────────────────────────────────

class ChannelDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getChannelsEpgUseCase: EpgRepository,
    private val getAppTextsUseCase: GetAppTextsUseCase,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(TvGuide())
    val uiState: StateFlow<TvGuide> = mutableUiState.asStateFlow()

    private val mutableEpgList = MutableStateFlow<List<Program>>(emptyList())
    val epgList: StateFlow<List<Program>> = mutableEpgList.asStateFlow()

    internal val mutableSelectedChannel = MutableStateFlow<Channel?>(null)
    val selectedChannel: StateFlow<Channel?> = mutableSelectedChannel.asStateFlow()

    init {
        // Without a channel under this key no job starts, and selectedChannel stays null, so
        // loadEpg returns at once.
        val channel = savedStateHandle.get<Channel>("arg_channel")
        if (channel != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // The channel is set before the job runs, so loadEpg, which returns early on null,
                // finds it from then on.
                mutableSelectedChannel.value = channel
                ChannelDetailsLoadJob(this@ChannelDetailsViewModel, channel).run()
            }
        }
    }

    // Loads the guide of the selected channel for the given day.
    internal suspend fun loadEpg(date: LocalDate) {
        val channel = selectedChannel.value ?: return

        val programs = getChannelsEpgUseCase.loadEpg(
            channelId = channel.id.toString(),
            date = date,
            pageSize = 1,
        )

        // The whole channel value is replaced by a copy, so collectors of selectedChannel get one
        // new emission holding the chosen day's programmes, and earlier details are overwritten.
        withContext(Dispatchers.Main) {
            mutableSelectedChannel.value = channel.copy(details = programs)
        }
    }

    internal val appTextsUseCase: GetAppTextsUseCase get() = getAppTextsUseCase
    internal val channelsEpgUseCase: EpgRepository get() = getChannelsEpgUseCase

    /** The screen's texts under the name the fragment's collector reads. */
    val detailsState: StateFlow<TvGuide> get() = uiState

    /**
     * The days are computed once from the clock at construction: offsets -1 to 5 give seven days,
     * so on the 10th the strip runs from the 9th to the 16th.
     */
    private val mutableDates = MutableStateFlow((-1L..5L).map { LocalDate.now().plusDays(it) })
    /** The days of the date strip: yesterday, today and the next five days. */
    val dates: StateFlow<List<LocalDate>> = mutableDates.asStateFlow()

    /**
     * Replaces the whole text state, and both uiState and detailsState emit it.
     */
    fun guideText(guide: TvGuide) {
        mutableUiState.value = guide
    }

    /** A day chosen in the date strip: that day's programmes load. */
    fun onDateSelected(date: LocalDate) {
        viewModelScope.launch(Dispatchers.Default) { ChannelDetailsDateJob(this@ChannelDetailsViewModel, date).run() }
    }
}
