package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import effect.ProgramSeekToLiveEffect
import app.ui.state.copy

internal suspend fun livePlayerToggleJob(viewModel: LivePlayerViewModel) {
    // This is the reverse of the seek job: it jumps to live, then marks playback live.
    viewModel.effects.emit(ProgramSeekToLiveEffect.INSTANCE)
    viewModel.playerUiState.value = viewModel.playerUiState.value.copy(isLive = true)
}
