/*
 * Applies each player state, and a newer state cancels any unfinished updatePlayerState call.
 */
package app.livetv.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun LivePlayerFragment.collectPlayerState() {
    livePlayerViewModel.state.collectLatest {
        updatePlayerState(it)
    }
}
