/*
 * Runs SplashInitLambda for the view model on the IO dispatcher. It is invoked as a suspend lambda
 * whose receiver is the IO coroutine scope.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun splashDispatchJob(viewModel: SplashViewModel) {
    withContext(Dispatchers.IO) {
        (SplashInitLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
