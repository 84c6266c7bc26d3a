/*
 * Waits until a successful stream is within five minutes of its expiry, then refreshes it.
 * Channels whose stream state is not StreamSuccess return at once.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import media.stream.Channel
import media.stream.StreamSuccess
import app.content.streamState

suspend fun LivePlayerViewModel.livePlayerExpiryWatch(channel: Channel) {
    if (channel.streamState !is StreamSuccess) {
        return
    }
    // Check every minute until the stream is within five minutes of expiring
    do {
        val reached = !ZonedDateTime.now().isBefore((channel.streamState as StreamSuccess).expireDate.minusMinutes(5))
        // The delay still runs after the threshold is reached, so refreshStream can come up to a
        // minute late.
        delay(60_000)
    } while (!reached)
    refreshStream(channel)
}
