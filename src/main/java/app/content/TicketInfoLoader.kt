/*
 * Resolves a playable stream state for a channel. Retrieved channels and channels needing no
 * ticket get their current stream URL back at once, stamped with the current time. Other channels
 * have their stream URL, stripped of its query, sent through OmidSdk.fetchTicket with a
 * TicketFetcher. A successful response that carries a result becomes StreamSuccess with the ticket
 * URL and expiry; any other response gives a failed Result holding a bare Exception.
 */
package app.content

import android.net.Uri
import app.omid.OmidSdk
import result.ApiSuccess as TicketSuccess
import app.ticket.TicketFetcher
import app.ticket.di.TicketServiceModule
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import media.stream.Channel
import media.stream.StreamDefault
import media.stream.StreamRetrieved
import media.stream.StreamState
import media.stream.StreamSuccess

class TicketInfoLoader(
    private val ticketServiceModule: TicketServiceModule,
) {

    suspend operator fun invoke(channel: Channel): Result<StreamState> = loadTicketInfo(channel)

    @JvmName("loadTicketInfo")
    suspend fun loadTicketInfo(
        channel: Channel
    ): Result<StreamState> {
        val streamState = channel.streamState

        // This check runs first, so a retrieved channel never fetches a ticket, even when it
        // requires one.
        if (channel.isRetrieved) {
            return Result.success(
                StreamRetrieved(
                    streamUrl = streamState.getStreamUrl(),
                    streamGrantedTime = ZonedDateTime.now()
                )
            )
        }

        if (!channel.requiresTicket) {
            return Result.success(
                StreamDefault(
                    streamUrl = streamState.getStreamUrl(),
                    streamGrantedTime = ZonedDateTime.now()
                )
            )
        }

        // Existing parameters are removed, so a URL ending in live.m3u8?t=1 is requested as one
        // ending in live.m3u8.
        val uri = Uri.parse(streamState.getStreamUrl())
            .buildUpon()
            .clearQuery()
            .build()

        val response = OmidSdk.fetchTicket(
            fetch = TicketFetcher(
                ticketRepository = ticketServiceModule.ticketRepository,
                uri = uri.toString(),
                bufferTimeInSeconds = 180,
            )
        )

        return when {
            // A missing url becomes an empty string. An expiresAt that ISO_DATE_TIME cannot parse
            // throws out of this method instead of becoming a failed Result.
            response is TicketSuccess && response.data?.result != null -> {
                Result.success(
                    StreamSuccess(
                        streamUrl = response.data!!.result!!.url ?: "",
                        streamGrantedTime = ZonedDateTime.now(),
                        streamValidUntilTime = ZonedDateTime.parse(
                            response.data!!.result!!.expiresAt,
                            DateTimeFormatter.ISO_DATE_TIME
                        )
                    )
                )
            }
            else -> Result.failure(Exception())
        }
    }

}
