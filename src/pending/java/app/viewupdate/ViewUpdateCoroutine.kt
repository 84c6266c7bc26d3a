/*
 * Sends one view-update report: the function gathers session, page and playback values and fills
 * any missing device fields from Android Build data. It packs them into a ViewUpdateRequestDto,
 * posts it as JSON to the ues/client/view_update path and returns the decoded PriletiaResponseDto.
 */
package app.viewupdate

import android.os.Build
import api.FasteriousClient
import app.priletia.model.PriletiaResponseDto
import app.priletia.model.Tag
import app.priletia.model.ViewUpdateRequestDto
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.util.Locale

/**
 * config.client must be a FasteriousClient, otherwise the cast throws ClassCastException before
 * any request is built; the call suspends until the response body is decoded.
 */
internal suspend fun viewUpdateCoroutine(
    config: ClientConfig,
    appId: String,
    appVersion: String,
    sessionId: String,
    deviceId: String,
    profileId: String,
    accountId: String,
    appTags: List<String>,
    environmentTags: List<String>,
    locale: String,
    timestamp: Long,
    playbackSeconds: Int,
    sessionDurationSeconds: Long,
    pageId: String,
    pageName: String,
    pagePath: String,
    deviceType: String?,
    deviceBrand: String?,
    deviceModel: String?,
    socModelName: String?,
    view: List<Pair<String, String>>?,
    debugMode: Boolean
): PriletiaResponseDto =
    with(config.client as FasteriousClient) {
        // deviceId is sent twice, as deviceId and uid, and playbackSeconds goes out as
        // watchSeconds; socModelFirmware is only filled on API 31 (S) or later, else null, and a
        // null view list stays null.
        val body = ViewUpdateRequestDto(
            appId = appId,
            appVersion = appVersion,
            sessionId = sessionId,
            deviceId = deviceId,
            uid = deviceId,
            profileId = profileId,
            accountId = accountId,
            appTags = appTags,
            environmentTags = environmentTags,
            locale = locale,
            timestamp = timestamp,
            watchSeconds = playbackSeconds,
            sessionDurationSeconds = sessionDurationSeconds,
            pageId = pageId,
            pageName = pageName,
            pagePath = pagePath,
            deviceType = deviceType ?: if (System.getProperty("ro.hdmi.device_type") != "0"
                && System.getProperty("ro.hdmi.device_type") == "4"
            ) "stb" else "smarttv",
            // Short brands are upper-cased, hyphenated ones get each part capitalised, others only the first letter
            deviceBrand = deviceBrand ?: Build.BRAND.let { brand ->
                when {
                    // Length is checked first, so a three-letter hyphenated brand such as a-b
                    // becomes A-B here rather than taking the hyphen rule.
                    brand.length <= 3 -> brand.uppercase(Locale.ROOT)
                    // The lookbehind matches a letter at the start or after a hyphen, so
                    // alpha-beta becomes Alpha-Beta.
                    brand.contains("-") -> brand.lowercase(Locale.ROOT)
                        .replace(Regex("(?<=-|^)[a-zA-Z]")) { it.value.uppercase(Locale.ROOT) }
                    else -> brand.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
                }
            },
            deviceModel = deviceModel ?: "${Build.MANUFACTURER} ${Build.MODEL}",
            deviceOsVersion = "android ${Build.VERSION.RELEASE}",
            socModelFirmware = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) "${Build.SOC_MANUFACTURER} ${Build.SOC_MODEL}" else null,
            socModelName = socModelName,
            view = view?.map { Tag(it.first, it.second) }
        )

        // debugMode is passed through to requestTemplate, and the response body is then decoded as
        // PriletiaResponseDto.
        httpClient.requestTemplate("ues/client/view_update", debugMode) {
            // Declaring JSON lets the client's content negotiation serialise the DTO as JSON in
            // setBody.
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body<PriletiaResponseDto>()
    }
