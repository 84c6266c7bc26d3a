/*
 * Loads the program for the current channel on the IO dispatcher during regular playback, passing
 * the ready tick count, which is then reset to zero.
 */
package app.livetv.ui

import com.obdanex.androidtv.domain.state.LiveChannelsUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LivePlayerFragment.resumePlayer() {
    val player = playerWrapper ?: return
    // Returns while paused or playing an ad, and keeps the tick count.
    if (!player.player.isPlaying || player.player.isPlayingAd) return
    val vm = livePlayerViewModel

    val tick = player.readyTicks
    val channel = vm.selectedChannel.value.currentChannel ?: run {
        player.readyTicks = 0
        return
    }
    // Prefers the last channel number over a successful channel list's position.
    val channelNumber =
        vm.lastChannelNumber ?: (vm.channels.value as? LiveChannelsUiState.Success)?.position ?: run {
            player.readyTicks = 0
            return
        }
    withContext(Dispatchers.IO) {
        vm.loadProgramForChannel(channel, channelNumber, tick)
    }
    player.readyTicks = 0
}
