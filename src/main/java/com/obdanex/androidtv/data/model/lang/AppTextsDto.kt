/*
 * Holds a string-to-string map and language fields from serialized data, each null when its key is
 * absent.
 */
package com.obdanex.androidtv.data.model.lang

import kotlinx.serialization.Serializable

@Serializable
data class AppTextsDto(
    val data: Map<String, String>? = null,
    val langCode: String? = null,
    val langName: String? = null,
    val language: String? = null
)
