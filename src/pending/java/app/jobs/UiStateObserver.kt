package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Collects the player state, handling only the latest value.
internal class UiStateObserver(
    private val viewModel: LivePlayerViewModel
) {
    suspend fun observe(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.playerState.collectLatest {
            // Each player-state value starts a loop in the outer scope that refreshes bandwidth
            // every 5 s.
            // It ends when the next value, or the end of the collection, cancels this block.
            scope.launch {
                while (true) {
                    viewModel.updateBandwidth()
                    delay(5000)
                }
            }
                .let { refresh -> try { awaitCancellation() } finally { refresh.cancel() } }
        }
    }
}
