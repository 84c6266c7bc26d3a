package app.config

/**
 * Where the app's servers are. By default each service keeps its own host; the system property
 * `app.server` (an origin such as `http://127.0.0.1:8080`) sends every service there instead,
 * with each base URL's path kept.
 */
object ServerSetting {
    @JvmStatic
    fun baseUrl(defaultUrl: String): String {
        val origin = System.getProperty("app.server") ?: return defaultUrl
        return origin.trimEnd('/') + "/" + defaultUrl.substringAfter("://").substringAfter('/')
    }
}
