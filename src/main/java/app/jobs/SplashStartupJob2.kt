/*
 * Runs forceUpdateUseCase in the caller's context, then switches to the Main dispatcher to publish
 * its result through splashConfigDispatchJob.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun splashStartupJob2(viewModel: SplashViewModel) {
    val config = viewModel.forceUpdateUseCase.execute()
    withContext(Dispatchers.Main) {
        splashConfigDispatchJob(viewModel, config)
    }
}
