package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import media.stream.Channel

/**
 * Increments the view model's refreshCount, then hands the given channel to its updateChannel
 * method.
 */
internal suspend fun livePlayerChannelRefreshJob(
    viewModel: LivePlayerViewModel,
    channel: Channel,
) {
    viewModel.refreshCount += 1
    viewModel.updateChannel(channel)
}
