package app.modules

import app.ui.DialogAndClientLambda
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

/** The app-texts service (`languages/{lang}.json`); its client is set up by DialogAndClientLambda kind 1. */
@Suppress("UNCHECKED_CAST")
class SecondaryClient(userAgent: String) : app.network.ApiService {
    @JvmField val baseUrl = "https://config.example/"
    @JvmField val extraEnabled = false
    val settings: HttpClient = HttpClient(OkHttp, DialogAndClientLambda(1, this, userAgent) as HttpClientConfig<OkHttpConfig>.() -> Unit)
}
