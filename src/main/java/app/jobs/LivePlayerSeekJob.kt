package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import app.ui.state.copy
import effect.SeekToPositionEffect as ProgramSeekEffect

internal suspend fun livePlayerSeekJob(
    viewModel: LivePlayerViewModel,
    target: Long,
) {
    // The seek effect is emitted before playback is marked off live, and the copy keeps the other UI
    // fields.
    viewModel.effects.emit(ProgramSeekEffect(position = target))
    viewModel.playerUiState.value = viewModel.playerUiState.value.copy(isLive = false)
}
