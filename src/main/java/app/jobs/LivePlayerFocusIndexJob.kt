package app.jobs

import app.ui.state.ProgramUiState
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import states.ProgramResult

internal suspend fun livePlayerFocusIndexJob(viewModel: LivePlayerViewModel) {
    val data = viewModel.programEvents.state.value
    // Any other state, or no entry marked current, leaves the existing program state untouched.
    if (data !is ProgramResult) return
    val index = data.epgs.indexOfFirst { it.isCurrent }
    if (index < 0) return
    // Neighbours are null at the list edges; for example, index 0 has no previous program.
    viewModel.programState.value = ProgramUiState(
        program = data.epgs[index],
        nextProgram = data.epgs.getOrNull(index + 1),
        previousProgram = data.epgs.getOrNull(index - 1),
        currentIndex = index
    )
}
