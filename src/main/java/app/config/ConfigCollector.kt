/*
 * Turns each preferences snapshot into a decoded value for a downstream collector. The string
 * stored under the key is parsed as JSON, and the kind chosen at construction decides whether it
 * becomes app texts or a map of devices keyed by string.
 */
package app.config

import kotlinx.serialization.builtins.MapSerializer as i0_2
import kotlinx.serialization.builtins.serializer
import com.obdanex.androidtv.data.model.device.DeviceDto
import com.obdanex.androidtv.data.model.lang.AppTextsDto
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.json.Json

/** Reads a JSON string preference, decodes it and passes the result downstream */
class ConfigCollector(
    private val downstream: FlowCollector<Any?>,
    private val key: Preferences.Key<String>,
    private val kind: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val data = value[key]
        // Any kind other than 0 takes the device map branch, so 1 and 5 behave alike.
        when (kind) {
            0 -> {
                downstream.emit(
                    if (data.isNullOrEmpty()) null
                    else Json.decodeFromString(AppTextsDto.serializer(), data)
                )
            }

            else -> {
                downstream.emit(
                    if (data.isNullOrEmpty()) emptyMap<String, DeviceDto>() else try {
                        // Malformed JSON is logged and replaced by an empty map, the same result
                        // as a missing or empty string.
                        Json.decodeFromString(
                            i0_2(
                                String.serializer(), DeviceDto.serializer()
                            ), data
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        emptyMap<String, DeviceDto>()
                    }
                )
            }
        }

    }
}
