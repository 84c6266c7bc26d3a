package app.input

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Returns whatever getMeasurementApiStatus() yields, unchanged.
 */
suspend fun MeasurementManager.refresh(): Any? = getMeasurementApiStatus()
