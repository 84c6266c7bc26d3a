/*
 * Runs the device check; SplashStartupJob stops when its result isFailure.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.SplashViewModel

class SplashSettingsFetchJob(
    private val viewModel: SplashViewModel
) {
    suspend fun run() = viewModel.devicesUseCase.checkDevice()
}
