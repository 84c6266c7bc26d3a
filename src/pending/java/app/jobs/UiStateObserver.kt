package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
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
            scope.launch {
                while (true) {
                    viewModel.updateBandwidth()
                    delay(5000)
                }
            }
        }
    }
}
