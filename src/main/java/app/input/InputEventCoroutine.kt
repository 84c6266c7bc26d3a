/*
 * Registers an attribution source from a URI and input event through the measurement API.
 */
package app.input

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

suspend fun MeasurementManager.inputEvent(channel: Uri, event: InputEvent) {
    registerSource(channel, event)
}
