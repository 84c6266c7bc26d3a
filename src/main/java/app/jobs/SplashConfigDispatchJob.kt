/*
 * Publishes the given update payload as the splash view model's loadingState value.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.SplashViewModel
import update.UpdatePayload

internal suspend fun splashConfigDispatchJob(
    viewModel: SplashViewModel,
    config: UpdatePayload,
) {
    viewModel.loadingState.value = config
}
