/*
 * Carries optional device details decoded by kotlinx.serialization.
 */
package com.obdanex.androidtv.data.model.device

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null; the JSON key device_model fills deviceModel.
 */
@Serializable
data class DeviceDto(
    val brand: String? = null,
    val device: String? = null,
    @SerialName("device_model") val deviceModel: String? = null,
    val engine: String? = null,
    val os: String? = null
)
