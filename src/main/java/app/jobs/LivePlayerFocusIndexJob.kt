/*
 * Finds the first program entry flagged current and publishes it as the program UI state, together
 * with its neighbours and its index.
 */
package app.jobs

import app.ui.state.ProgramUiState
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import com.obdanex.androidtv.domain.state.ProgramResult

internal suspend fun livePlayerFocusIndexJob(viewModel: LivePlayerViewModel) {
    val data = viewModel.programEvents.state.value
    if (data !is ProgramResult) return
    val index = data.epgs.indexOfFirst { it.isCurrent }
    // Returns without change when the events are not a ProgramResult or no entry is current.
    if (index < 0) return
    // getOrNull gives null at the ends: index 0 leaves the third argument null, and the last index
    // leaves the second one null.
    viewModel.programState.value = ProgramUiState(
        data.epgs[index],
        data.epgs.getOrNull(index + 1),
        data.epgs.getOrNull(index - 1),
        index
    )
}
