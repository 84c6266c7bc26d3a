/*
 * Runs splash startup: it shows the loaded texts and stops with a closable no-internet error when
 * offline. Otherwise it fetches config, texts and the device check in parallel, and marks the
 * splash ready only when all three succeed.
 */
package app.jobs

import app.util.TextLookup as ViewFinder
import app.ui.text.SplashScreen
import app.content.invoke
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel
import effect.ErrorEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.state.PageList
import result.ApiSuccess as SuccessResponse
import app.model.ErrorKind
import app.ui.state.SplashUiState

class SplashStartupJob(
    private val viewModel: SplashViewModel,
) {

    /**
     * As a CoroutineScope extension, the async children join the caller's scope. An early return
     * here does not cancel them, and an exception thrown in one of them fails that scope.
     */
    suspend fun CoroutineScope.run() {
        val textsResponse = viewModel.appTextsUseCase()
        val texts = textsResponse.data
        viewModel.errorState.emit(SplashScreen(texts))
        val item = viewModel.errorFlow.value.item
        val noInterNetMessage = ViewFinder.findText("NETWORK_ERROR_DESC", item?.data)

        if (!viewModel.connectivityChecker.isConnected()) {
            viewModel.eventBuffer.emit(ErrorEffect(ErrorKind.NoInternet, noInterNetMessage, true))
            return
        }

        val configDeferred = async { SplashConfigFetchJob(viewModel).run() }

        val guideDeferred = async { SplashGuideFetchJob(viewModel).invoke() }

        val settingsDeferred = async { SplashSettingsFetchJob(viewModel).run() }

        // This result is never awaited, so readiness does not wait for it.
        async {
            SplashBootstrapJob(viewModel).invoke()
        }

        // The results are awaited in order; the first failed check returns without touching
        // uiState.
        val page = configDeferred.await()
        if (page !is PageList) return

        val texts2 = guideDeferred.await()
        if (texts2 !is SuccessResponse) {
            return
        }

        val deviceResult = settingsDeferred.await()
        if (deviceResult.isFailure) return

        withContext(Dispatchers.Main) {
            viewModel.uiState.update {
                // Keeps videoCompleted and sets the second argument to true.
                SplashUiState(it.videoCompleted, true)
            }
        }

    }

}
