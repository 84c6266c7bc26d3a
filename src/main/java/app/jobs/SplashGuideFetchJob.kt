/*
 * Fetches app texts; invoke lets callers run it as SplashGuideFetchJob(viewModel)().
 */
package app.jobs

import app.content.invoke
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel

class SplashGuideFetchJob(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke() = viewModel.appTextsUseCase()
}
