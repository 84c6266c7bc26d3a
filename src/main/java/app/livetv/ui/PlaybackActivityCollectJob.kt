package app.livetv.ui

internal suspend fun LivePlayerFragment.collectPlaybackActivity() {
    // collect handles every state in order; suspends until the caller's scope is cancelled.
    playbackActivityViewModel.uiState.collect {
        handlePlaybackActivityState(it)
    }
}
