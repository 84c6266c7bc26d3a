package app.jobs

import com.obdanex.androidtv.presentation.stateholder.SplashViewModel

class SplashBootstrapJob(
    private val viewModel: SplashViewModel
) {
    /**
     * Fetches the force-update record early; the repository keeps it in memory, so the check
     * at the end of the video reads it from there.
     */
    suspend operator fun invoke() = viewModel.forceUpdateUseCase.execute()
}
