package app.livetv.ui

import app.data.LiveChannelsSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LivePlayerFragment.resumePlayer() {
    val player = playerWrapper ?: return
    if (!player.exoPlayer.isPlaying || player.exoPlayer.isPlayingAd) return
    val vm = livePlayerViewModel

    // Captured before loading; readyTicks is reset to 0 on every path past here, even when no
    // channel or number exists.
    val tick = player.readyTicks
    val channel = vm.selectedChannel.value.currentChannel ?: run {
        player.readyTicks = 0
        return
    }
    val channelNumber =
        vm.lastChannelNumber ?: (vm.packagesState.value as? LiveChannelsSuccess)?.count ?: run {
            player.readyTicks = 0
            return
        }
    withContext(Dispatchers.IO) {
        vm.loadProgramForChannel(channel, channelNumber, tick)
    }
    player.readyTicks = 0
}
