package app.config

import ah.i0_2
import ah.u1_2
import com.obdanex.androidtv.data.model.device.DeviceDto
import com.obdanex.androidtv.data.model.lang.AppTextsDto
import sf.p_2

/** Reads a JSON string preference, decodes it and passes the result downstream */
class ConfigCollector(
    private val upstream: rg.c_2<Any?>,
    private val key: c1.f_2<String>,
    private val kind: Int
) : rg.c_2<c1.h_2> {
    override suspend fun j(value: c1.h_2) {
        val data = value.a(key)
        // Kind 0 emits null for a missing or empty value and lets decode errors propagate. Any
        // other kind emits p_2.y for missing, empty or undecodable data.
        when (kind) {
            0 -> {
                upstream.j(
                    if (data.isNullOrEmpty()) null
                    else bh.c_2.d.a(AppTextsDto.serializer(), data)
                )
            }

            else -> {
                upstream.j(
                    if (data.isNullOrEmpty()) p_2.y else try {
                        bh.c_2.d.a(
                            i0_2(
                                u1_2.a, DeviceDto.serializer(), 1
                            ), data
                        )
                    } catch (ex: Exception) {
                        // The error is printed and swallowed, so the flow continues with the
                        // fallback instead of failing.
                        ex.printStackTrace()
                        p_2.y
                    }
                )
            }
        }

    }
}
