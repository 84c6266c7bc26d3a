/*
 * Builds the ticket repository from an OkHttp Ktor client, configured by DialogAndClientLambda
 * kind 5 with this module, and the API key, which by default is the app.ticketKey system property.
 */
package app.modules

import app.ticket.TicketSource
import app.ticket.api.ApiConfig
import app.ui.DialogAndClientLambda
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

/** The ticket service (`api/get`); its client is set up by DialogAndClientLambda kind 5. */
@Suppress("UNCHECKED_CAST")
class TicketServiceModule @JvmOverloads constructor(userAgent: String, key: String = System.getProperty("app.ticketKey") ?: "YOUR_TICKET_API_KEY") {
    @JvmField val baseUrl = "https://ticket.example/"
    @JvmField val extraEnabled = false
    /**
     * Declared after baseUrl and extraEnabled, so both already hold their values when the
     * configuration block receives this module.
     */
    val ticketRepository = TicketSource(
        ApiConfig(HttpClient(OkHttp, DialogAndClientLambda(5, this, userAgent) as HttpClientConfig<OkHttpConfig>.() -> Unit), key)
    )
}
