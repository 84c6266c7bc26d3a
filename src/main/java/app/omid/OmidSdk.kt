package app.omid

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.ticket.TicketFetcher
import app.ticket.data.TicketResponseDto
import calls.ApiCalls
import result.ApiResponse

/** Two helpers of the content use cases (no relation to Open Measurement). */
object OmidSdk {
    /** Runs [block] as one edit of [store]. */
    suspend fun execute(store: DataStore<Preferences>, block: suspend (MutablePreferences) -> Unit): Preferences = store.edit(block)

    /** Asks the ticket service for a signed stream URL. */
    internal suspend fun fetchTicket(fetch: TicketFetcher): ApiResponse<TicketResponseDto> = ApiCalls.execute { fetch.fetch() }
}
