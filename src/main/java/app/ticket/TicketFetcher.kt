/*
 * Fetches a ticket with a GET to api/get on the source's ApiConfig client, passing its key, the
 * path and minutes as query parameters, and decodes a TicketResponseDto.
 */
package app.ticket

import app.ticket.api.ApiConfig
import app.ticket.data.TicketResponseDto
import io.ktor.client.call.body
import io.ktor.client.request.get

internal class TicketFetcher(
    private val source: TicketSource,
    private val path: String,
    private val minutes: Int,
) {

    suspend fun fetch(): TicketResponseDto {
        val config = source.api as ApiConfig

        return config.settings.get("api/get") {
            url {
                parameters.append("key", config.key)
                parameters.append("url", path)
                parameters.append("minutes", minutes.toString())
            }
        }.body()
    }
}
