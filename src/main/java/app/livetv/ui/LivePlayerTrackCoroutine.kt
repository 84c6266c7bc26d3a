/*
 * Collects track state into a LivePlayerCollector built with 3; it never returns normally.
 */
package app.livetv.ui

internal suspend fun collectTrackState(fragment: LivePlayerFragment): Nothing {
    val viewModel = fragment.viewModel
    viewModel.trackState.collect(LivePlayerCollector(fragment, 3))
}
