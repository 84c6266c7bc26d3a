/*
 * Returns the config use case's loaded pages; SplashStartupJob requires a PageList.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.SplashViewModel

class SplashConfigFetchJob(
    private val viewModel: SplashViewModel
) {
    suspend fun run() = viewModel.configUseCase.loadPages()
}
