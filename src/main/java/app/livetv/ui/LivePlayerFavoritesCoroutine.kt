/*
 * Collects favorite events into a LivePlayerCollector built with 5.
 */
package app.livetv.ui

internal suspend fun collectFavoriteEvents(fragment: LivePlayerFragment) {
    val viewModel = fragment.viewModel
    viewModel.favoriteEvents.collect(LivePlayerCollector(fragment, 5))
}
