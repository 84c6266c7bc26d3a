/*
 * Waits one second, emits Waiting and then Switching for the id into the view model's typing
 * state, and 3.5 s after the start selects the channel whose id matches.
 */
package app.jobs

import app.ui.state.Switching
import app.ui.state.Waiting
import com.obdanex.androidtv.domain.state.LiveChannelsUiState
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import kotlinx.coroutines.delay

// Switches to a channel by id after a delay: emits two transition states, then selects the matching channel.
internal class PendingChannelSelect(
    private val viewModel: LivePlayerViewModel,
    private val channelId: String
) {
    suspend fun run() {
        delay(1000)
        viewModel.typingState.emit(Waiting(channelId))
        delay(2000)

        viewModel.typingState.emit(Switching(channelId))
        delay(500)

        val uiState = viewModel.channelsUiState.value
        // Selection happens only when channels are loaded and the id has at least four characters;
        // otherwise only onChannelChanged runs.
        if (uiState is LiveChannelsUiState.Success && channelId.length >= 4) {
            val idx = uiState.channels.indexOfFirst {
                it.channelId == channelId
            }
            // The pending selection is cleared before selectChannel is called.
            viewModel.pendingChannelSelect = null
            viewModel.selectChannel(idx, null, null)
        }

        viewModel.onChannelChanged()
    }
}
