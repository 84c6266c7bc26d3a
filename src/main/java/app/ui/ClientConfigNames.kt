package app.ui

import app.config2.DeviceConfigClient
import io.ktor.client.HttpClientConfig

/** Whether a non-2xx answer fails the call (Ktor's expectSuccess). */
var HttpClientConfig<*>.enabled: Boolean
    get() = expectSuccess
    set(value) {
        expectSuccess = value
    }

/** Whether the device-config client logs its requests. */
val DeviceConfigClient.extraEnabled: Boolean get() = enabled

/** The number of entries on the fragment back stack. */
fun androidx.fragment.app.FragmentManager.entryCount(): Int = backStackEntryCount

/** The headers of an outgoing request body. */
fun io.ktor.http.content.OutgoingContent.headers(): io.ktor.http.Headers = headers

/** The value of a shared mutable long. */
var kotlin.jvm.internal.Ref.LongRef.current: Long
    get() = element
    set(value) {
        element = value
    }
