package app.modules

import app.qoe.request.QoeRequestBody
import app.ui.DialogAndClientLambda
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

/** The QoE service; its client is set up by DialogAndClientLambda kind 4. */
@Suppress("UNCHECKED_CAST")
class QoeServiceModule(userAgent: String) {
    @JvmField val baseUrl = "https://qoe.example/"
    @JvmField val extraEnabled = false
    val client: HttpClient = HttpClient(OkHttp, DialogAndClientLambda(4, this, userAgent) as HttpClientConfig<OkHttpConfig>.() -> Unit)
    val qoeService = QoeService(client)
}

/** QoE reports: a player's start-up or rebuffering latency, and a player error. The answer is not read. */
class QoeService(private val client: HttpClient) {
    suspend fun reportLatency(token: String, body: QoeRequestBody): String = post("qoe/v1/latency", token, body)

    suspend fun reportDeviceInfo(token: String, body: QoeRequestBody): String = post("qoe/v1/info", token, body)

    private suspend fun post(path: String, token: String, body: QoeRequestBody): String =
        client.post(path) {
            bearerAuth(token)
            contentType(ContentType.Application.Json)
            setBody(body)
        }.bodyAsText()
}
