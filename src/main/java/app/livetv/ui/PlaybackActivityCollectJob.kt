/*
 * Hands each eventFlow value to handlePlaybackActivityState, one at a time, in order.
 */
package app.livetv.ui

internal suspend fun LivePlayerFragment.collectPlaybackActivity() {
    playbackActivityViewModel.eventFlow.collect {
        handlePlaybackActivityState(it)
    }
}
