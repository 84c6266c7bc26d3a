package app.modules

import app.ui.DialogAndClientLambda
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

/** The view-update service (`ues/client/view_update`); its client is set up by DialogAndClientLambda kind 2. */
@Suppress("UNCHECKED_CAST")
class TertiaryClient(userAgent: String) {
    @JvmField val baseUrl = "https://ues.example/"
    @JvmField val extraEnabled = false
    val httpClient: HttpClient = HttpClient(OkHttp, DialogAndClientLambda(2, this, userAgent) as HttpClientConfig<OkHttpConfig>.() -> Unit)
}
