/*
 * Forwards program selections to onProgramSelected; collectLatest cancels a running handler when a
 * newer selection arrives.
 */
package app.livetv.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectProgramSelections(fragment: LivePlayerFragment) {
    val viewModel = fragment.viewModel
    viewModel.programSelections.collectLatest { selected -> onProgramSelected(fragment, selected) }
}
