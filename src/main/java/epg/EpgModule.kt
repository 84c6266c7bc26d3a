package epg

import app.config.ServerSetting
import calls.ApiCalls
import client.JsonPlugin
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.serialization.Serializable
import result.ApiResponse

/** The programme guide service. */
class EpgModule(userAgent: String) {
    @JvmField
    val epgService = EpgService(HttpClient(OkHttp) {
        expectSuccess = true
        install(UserAgent) { agent = userAgent }
        defaultRequest { url(ServerSetting.baseUrl("https://epg.example/")) }
        install(ContentNegotiation) { JsonPlugin.PLUGIN_INSTALLER.invoke(this) }
    })
}

class EpgService(private val client: HttpClient) {
    /** The programmes of the channels (ids joined by commas) from [date] to [endDate] (yyyy-MM-dd, inclusive; null: that day), in [timeZone]. */
    suspend fun fetchEpg(date: String, endDate: String?, channelIds: String, timeZone: String): ApiResponse<List<EpgDto>> =
        ApiCalls.execute {
            client.get("epg/v1/programs") {
                parameter("date", date)
                parameter("endDate", endDate)
                parameter("channelIds", channelIds)
                parameter("timeZone", timeZone)
            }.body()
        }
}

/** One programme as the guide service sends it (dates are local date-times in the asked time zone). */
@Serializable
data class EpgDto(
    val id: String? = null,
    val channelId: Int? = null,
    val name: String? = null,
    val summary: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val duration: Int? = null,
    val imageUrl: String? = null,
    val isCurrent: Boolean? = null
)
