package app.texts

import app.config2.DeviceConfigClient
import calls.ApiCalls
import com.obdanex.androidtv.data.model.device.DeviceDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import result.ApiResponse

/**
 * The device table (`devices.json` on the device-config service): per-model overrides keyed by
 * Build.MODEL. Entries that are not device objects are skipped.
 */
class DeviceRepository(userAgent: String) {
    private val client = DeviceConfigClient(userAgent).client.api.client

    suspend fun getDevices(): ApiResponse<Map<String, DeviceDto>> = ApiCalls.execute {
        client.get("devices.json").body<JsonObject>()
            .filterValues { it is JsonObject }
            .mapValues { Json.decodeFromJsonElement(DeviceDto.serializer(), it.value) }
    }

    suspend fun fetchDeviceDetail(): ApiResponse<Map<String, DeviceDto>> = getDevices()

    suspend fun load(): ApiResponse<Map<String, DeviceDto>> = getDevices()
}
