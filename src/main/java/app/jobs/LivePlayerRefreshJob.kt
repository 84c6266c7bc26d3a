package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel

/**
 * Increments refreshCount, then calls refresh with a null argument.
 */
internal suspend fun livePlayerRefreshJob(viewModel: LivePlayerViewModel) {
    viewModel.refreshCount += 1
    viewModel.refresh(null)
}
