/*
 * Registers an attribution trigger for a URI through the measurement API.
 */
package app.input

import android.net.Uri
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

suspend fun MeasurementManager.openUri(uri: Uri) {
    registerTrigger(uri)
}
