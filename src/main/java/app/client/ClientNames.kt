package app.client

/** The configuration block of the app's HTTP clients (OkHttp engine). */
typealias ClientConfig = io.ktor.client.HttpClientConfig<io.ktor.client.engine.okhttp.OkHttpConfig>

/** Ktor's HTTP client. */
typealias WebClient = io.ktor.client.HttpClient
