/*
 * Passes each playback state and the calling scope to onPlaybackState; a newer state cancels the
 * running handler.
 */
package app.livetv.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.collectPlaybackState(fragment: LivePlayerFragment) {
    val scope = this
    val viewModel = fragment.viewModel
    viewModel.playbackState.collectLatest { state -> fragment.onPlaybackState(scope, state) }
}
