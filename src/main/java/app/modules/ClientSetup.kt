@file:JvmName("ClientSetup")

package app.modules

import app.config.ServerSetting
import app.config2.ConfigInstaller
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import java.util.concurrent.TimeUnit

/** `defaultRequest { url(baseUrl) }`, the base URL through [ServerSetting]. */
fun baseUrl(baseUrl: String): DefaultRequest.DefaultRequestBuilder.() -> Unit = { url(ServerSetting.baseUrl(baseUrl)) }

/** `install(UserAgent) { agent = userAgent }`. */
fun userAgent(userAgent: String): UserAgent.Config.() -> Unit = { agent = userAgent }

/**
 * The content API's client (client.ApiClient): success expected, connect timeout, user agent,
 * base URL and JSON.
 */
@Suppress("UNCHECKED_CAST")
fun contentClient(baseUrl: String, timeoutMillis: Long, userAgent: String): HttpClient = HttpClient(OkHttp) {
    expectSuccess = true
    engine { config { connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS) } }
    install(UserAgent, userAgent(userAgent))
    defaultRequest(baseUrl(baseUrl))
    install(ContentNegotiation, ConfigInstaller.INSTALL_CONFIG as ContentNegotiation.Config.() -> Unit)
}

/** Logging of each request and answer on the OkHttp engine. */
@Suppress("UNCHECKED_CAST")
val engineLogging: OkHttpConfig.() -> Unit = ConfigInstaller.ENGINE_CONFIG as OkHttpConfig.() -> Unit
