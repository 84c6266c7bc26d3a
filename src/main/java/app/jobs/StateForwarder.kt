package app.jobs

import app.ui.state.ProgramUiState
import kotlinx.coroutines.flow.FlowCollector

// Emits a fixed program UI state into the given collector.
internal class StateForwarder(
    private val target: ProgramUiState
) {
    /**
     * Suspends until the collector accepts the value; one emission per call.
     */
    suspend fun forward(source: FlowCollector<ProgramUiState>) {
        source.emit(target)
    }
}
