/*
 * Collects selection state into a LivePlayerCollector built with 4; it never returns normally.
 */
package app.livetv.ui

internal suspend fun collectSelectionState(fragment: LivePlayerFragment): Nothing {
    val viewModel = fragment.viewModel
    viewModel.selectionState.collect(LivePlayerCollector(fragment, 4))
}
