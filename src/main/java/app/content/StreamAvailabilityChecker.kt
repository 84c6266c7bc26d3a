/*
 * Posts a JSON view update for the channel being played and returns the decoded reply wrapped in a
 * Result, so network, HTTP and decoding errors come back as a failure instead of being thrown.
 */
package app.content

import android.net.Uri
import android.os.Build
import app.config.ServerSetting
import app.priletia.model.PriletiaResponseDto
import app.priletia.model.ViewUpdateRequestDto
import client.JsonPlugin
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.util.UUID
import media.stream.Channel

/** Sends the watch heartbeat (the view update of the session) for the channel being watched. */
class StreamAvailabilityChecker(userAgent: String) {
    /**
     * One random id per instance, sent as the session of every report and as the first field when
     * the stream URL carries no ticket.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val client = HttpClient(OkHttp) {
        // Makes non-2xx replies throw, which runCatching turns into a failure.
        expectSuccess = true
        install(UserAgent) { agent = userAgent }
        defaultRequest { url(ServerSetting.baseUrl("https://ues.example/")) }
        install(ContentNegotiation) { JsonPlugin.PLUGIN_INSTALLER.invoke(this) }
    }

    /** Reports [seconds] watched of [channel] in package [packageId]; the session is this instance's. */
    @JvmName("checkAvailability")
    suspend fun checkAvailability(channel: Channel, packageId: String, seconds: Int): Result<PriletiaResponseDto> = runCatching {
        // Null when the stream URL has no ticket query parameter.
        val ticket = Uri.parse(channel.stream.getStreamUrl()).getQueryParameter("ticket")
        // The fields are positional and include the seconds watched, the current time in epoch
        // seconds, and the device's brand, model and Android release.
        val body = ViewUpdateRequestDto(
            ticket ?: sessionId, ticket, sessionId, null, null, channel.channelId, packageId, arrayListOf("live"), null,
            channel.channelName, null, seconds, System.currentTimeMillis() / 1000, "tv", "androidtv", null, "smarttv",
            Build.BRAND, Build.MODEL, "android ${Build.VERSION.RELEASE}", null, "media3", null
        )
        client.post("ues/client/view_update") {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }
}
