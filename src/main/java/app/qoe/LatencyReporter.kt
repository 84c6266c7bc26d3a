/*
 * Reports one latency measurement for a live channel to the QoE service and maps the response to a
 * LatencyReportResult. reportLatency first settles the device type and model. A DeviceRepository
 * entry keyed by Build.MODEL takes precedence over the fire_tv feature check and the
 * manufacturer-plus-model string. It then fills a QoeRequestBody and takes the user id from the
 * first value of a DataStoreFlow over the local data store. Last, it posts the body through
 * safeApiCall.
 */
package app.qoe

import android.content.pm.PackageManager
import android.os.Build
import app.texts.DeviceRepository
import app.qoe.request.QoeRequestBody
import app.security.getSessionId
import cache.CacheDataSource
import com.obdanex.androidtv.data.model.qoe.LatencyType
import flows.DataStoreFlow
import kotlinx.coroutines.flow.first
import local.LocalDataSource
import network.safeApiCall
import result.ApiSuccess
import service.QoeServiceModule
import util.appName

private const val QOE_API_TOKEN = "YOUR_QOE_API_TOKEN"

class LatencyReporter(
    private val qoeServiceModule: QoeServiceModule,
    private val localDataSource: LocalDataSource,
    private val cacheDataSource: CacheDataSource,
    private val packageManager: PackageManager,
    private val deviceRepository: DeviceRepository
) {
    /**
     * Declared as Any, but it returns either LatencyReportResult.Success or
     * LatencyReportResult.Error.
     */
    suspend fun reportLatency(
        type: LatencyType,
        value: Double,
        width: Int,
        height: Int,
        bitrate: Int,
        channelId: String
    ): Any {
        // This is only the fallback, and a matching device entry replaces it.
        var deviceTypeName =
            if (packageManager.hasSystemFeature("amazon.hardware.fire_tv")) "firetv" else "androidtv"
        val device = deviceRepository.getDevices()
        // When no data comes back, the map is empty, so an unknown model keeps the fallback type
        // and model.
        val deviceDtoList = device.data ?: mapOf()
        val deviceDto = deviceDtoList[Build.MODEL]
        deviceTypeName = deviceDto?.device ?: deviceTypeName

        // Without an entry, the model is the manufacturer and Build.MODEL joined by a space.
        val deviceModel = deviceDto?.deviceModel ?: "${Build.MANUFACTURER} ${Build.MODEL}"

        val qoeRequestBody = QoeRequestBody().apply {
            app = packageManager.appName()
            this.device = deviceTypeName
            appVersion = "v1.1.7"
            medium = "app"
            this.deviceModel = deviceModel
            streamType = "live"
            sessionId = cacheDataSource.getSessionId().toString()
            os = "android ${Build.VERSION.RELEASE}"
            contentId = channelId
            this.width = width
            this.height = height
            this.bitrate = bitrate
            this.type = type.name
            // Non-positive measurements are sent as 1.0, so 0.0 or -2.5 both become 1.0. NaN also
            // becomes 1.0 because the comparison is false for it.
            this.value = when {
                value > 0.0 -> value
                else -> 1.0
            }
        }

        val logoutSessionResult = DataStoreFlow(localDataSource.dataStore.data, localDataSource, 3)

        val userIdFromToken = logoutSessionResult.first()

        // A null first value from the data store flow leaves userId as an empty string.
        qoeRequestBody.userId = userIdFromToken?.toString() ?: ""
        // The session id is read again just before sending and overwrites the one set in apply.
        qoeRequestBody.sessionId = cacheDataSource.getSessionId().toString()
        val qoeService = qoeServiceModule.qoeService
        val res = safeApiCall { qoeService.reportLatency(QOE_API_TOKEN, qoeRequestBody) }

        // Any response other than ApiSuccess becomes an Error whose code and message are converted
        // to strings.
        return when (res) {
            is ApiSuccess -> {
                LatencyReportResult.Success
            }

            else -> {
                LatencyReportResult.Error(
                    code =  (res.code.toString()),
                    message = (res.message.toString())
                )
            }
        }
    }
}
