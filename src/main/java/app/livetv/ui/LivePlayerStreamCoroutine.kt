/*
 * Collects stream state into a LivePlayerCollector built with 2; it never returns normally.
 */
package app.livetv.ui

internal suspend fun collectStreamState(fragment: LivePlayerFragment): Nothing {
    val viewModel = fragment.viewModel
    viewModel.streamState.collect(LivePlayerCollector(fragment, 2))
}
