package app.texts

import app.config2.DeviceConfigClient
import calls.ApiCalls
import com.obdanex.androidtv.data.model.device.DeviceDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import result.ApiResponse

/** The device table (`devices.json` on the device-config service): per-model overrides keyed by Build.MODEL. */
class DeviceRepository(userAgent: String) {
    private val client = DeviceConfigClient(userAgent).client.api.client

    suspend fun getDevices(): ApiResponse<Map<String, DeviceDto>> = ApiCalls.execute { client.get("devices.json").body() }

    suspend fun fetchDeviceDetail(): ApiResponse<Map<String, DeviceDto>> = getDevices()

    suspend fun load(): ApiResponse<Map<String, DeviceDto>> = getDevices()
}
