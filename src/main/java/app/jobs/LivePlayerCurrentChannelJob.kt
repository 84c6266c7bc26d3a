package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel

/**
 * Refreshes the channel that the channel state currently holds, and does nothing when no current
 * channel is set.
 */
internal suspend fun livePlayerCurrentChannelJob(viewModel: LivePlayerViewModel) {
    val currentChannelId = viewModel.channelState.state.value.currentChannel ?: return
    viewModel.refreshChannel(currentChannelId)
}
