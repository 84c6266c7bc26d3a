/*
 * Refreshes playback by setting the given channel again through setChannel.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import media.stream.Channel

suspend fun LivePlayerViewModel.livePlayerRefresh(channel: Channel) =
    setChannel(channel)
