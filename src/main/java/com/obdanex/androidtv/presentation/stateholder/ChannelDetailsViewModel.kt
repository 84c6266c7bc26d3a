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
import media.Program
import app.content.EpgRepository
import app.content.GetAppTextsUseCase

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

    private val mutableSelectedChannel = MutableStateFlow<Channel?>(null)
    val selectedChannel: StateFlow<Channel?> = mutableSelectedChannel.asStateFlow()

    init {
        // Nothing loads without the "arg_channel" entry, so selectedChannel stays null and epgList
        // stays empty.
        val channel = savedStateHandle.get<Channel>("arg_channel")
        if (channel != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // The channel must be set before loadEpg runs, because loadEpg reads it back from
                // selectedChannel and stops if it is null.
                mutableSelectedChannel.value = channel
                loadEpg(LocalDate.now())
            }
        }
    }

    // Loads the guide of the selected channel for the given day.
    private suspend fun loadEpg(date: LocalDate) {
        // Without a selected channel, epgList keeps its current value.
        val channel = selectedChannel.value ?: return

        val programs = getChannelsEpgUseCase.loadEpg(
            channelId = channel.id.toString(),
            date = date,
            pageSize = 1,
        )

        // The list is published on the main dispatcher.
        withContext(Dispatchers.Main) {
            mutableEpgList.value = programs.programs
        }
    }
}
