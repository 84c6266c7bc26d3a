package app.livetv.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectPlaybackState(fragment: LivePlayerFragment) {
    // The receiver scope is kept so every state handler gets the collecting coroutine's scope.
    val scope = this
    val viewModel = fragment.viewModel
    uh.b_2.m(viewModel.playbackState) { state -> fragment.onPlaybackState(scope, state) }
}
