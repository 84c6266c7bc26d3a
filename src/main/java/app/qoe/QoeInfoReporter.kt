/*
 * Sends a playback report carrying a caller-supplied code and message for a live channel to the
 * QoE device-info endpoint. The result comes back as a LogReportingResult. Device type and model
 * are resolved the same way as for latency. A repository entry for Build.MODEL wins over the
 * fire_tv feature check and the manufacturer/model string. The user id comes from the first
 * DataStoreFlow value, and the request goes through safeApiCall.
 */
package app.qoe

import android.content.pm.PackageManager
import android.os.Build
import app.texts.DeviceRepository
import app.qoe.request.QoeRequestBody
import app.security.getSessionId
import cache.CacheDataSource
import com.obdanex.androidtv.data.model.device.DeviceDto
import flows.DataStoreFlow
import kotlinx.coroutines.flow.first
import local.LocalDataSource
import network.safeApiCall
import result.ApiSuccess
import service.QoeServiceModule
import util.appName

private const val QOE_API_TOKEN = "YOUR_QOE_API_TOKEN"

class QoeInfoReporter(
    private val qoeServiceModule: QoeServiceModule,
    private val localDataSource: LocalDataSource,
    private val cacheDataSource: CacheDataSource,
    private val packageManager: PackageManager,
    private val deviceRepository: DeviceRepository
) {

    /**
     * Declared as Any, but it yields LogReportingResult.Success or LogReportingResult.Error.
     */
    suspend fun reportDeviceInfo(
        width: Int,
        height: Int,
        bitrate: Int,
        code: String,
        message: String,
        channelId: String
    ): Any {
        var deviceTypeName =
            if (packageManager.hasSystemFeature("amazon.hardware.fire_tv")) "firetv" else "androidtv"
        val device = deviceRepository.getDevices()
        // A missing device list becomes an empty map, so the lookup below gives null and the
        // fallbacks apply.
        val deviceDtoList: Map<String, DeviceDto> = device.data ?: mapOf()
        val deviceDto = deviceDtoList[Build.MODEL]
        deviceTypeName = deviceDto?.device ?: deviceTypeName
        val deviceModel: String = deviceDto?.deviceModel ?: "${Build.MANUFACTURER} ${Build.MODEL}"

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
            // Unlike a latency report, this body carries code and message and has no type or
            // value.
            this.code = code
            this.message = message
        }

        val logoutSessionResult = DataStoreFlow(localDataSource.dataStore.data, localDataSource, 3)

        // Only the first emission is used. A null value turns into an empty userId.
        val userIdFromToken = logoutSessionResult.first()

        qoeRequestBody.userId = userIdFromToken?.toString() ?: ""
        // This second session id read replaces the value from apply, so the body holds the id read
        // last.
        qoeRequestBody.sessionId = cacheDataSource.getSessionId().toString()
        val qoeService = qoeServiceModule.qoeService
        val res = safeApiCall { qoeService.reportDeviceInfo(QOE_API_TOKEN, qoeRequestBody) }
        // Responses that are not ApiSuccess are mapped to Error, with code and message converted
        // to strings.
        return when (res) {
            is ApiSuccess -> {
                LogReportingResult.Success
            }

            else -> {
                LogReportingResult.Error(
                    code =  (res.code.toString()),
                    message = (res.message.toString())
                )
            }
        }

    }
}
