/*
 * Switches the live player to a channel. It plays the exit animation for the previous number and
 * waits 150 ms, then emits the new selection with its neighbours and position. Next it plays the
 * enter animation for the next number, resets the player state when required, and sets the channel
 * on the IO dispatcher.
 */
package app.jobs

import effect.ChannelEnterAnimEffect
import effect.ChannelExitAnimEffect
import app.ui.state.SelectedChannelState
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import media.stream.Channel

suspend fun LivePlayerViewModel.livePlayerStart(
        previousNumber: Int?,
        channelData: Channel,
        channel: Channel?,
        next: Channel?,
        nextPosition: Int,
        nextNumber: Int?,
        forceClear: Boolean
    ) {
        previousNumber?.let {
            events.send(ChannelExitAnimEffect(it))
            delay(150)
        }

        selectedChannelState.emit(
            SelectedChannelState(
                selectedChannel = channelData,
                previousChannel = channel,
                nextChannel = next,
                position = nextPosition
            )
        )
        nextNumber?.let {
            events.send(ChannelEnterAnimEffect(it))
        }

        // The reset is skipped when forceClear is true or when the state value equals 12345678.
        if (playerState.stateValue.value != 12345678 && !forceClear) {
            playerState.reset(null, true)
        }
        withContext(Dispatchers.IO) {
            livePlayerRefresh(channelData)
        }
}
