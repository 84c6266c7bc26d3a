package update

import app.config2.DeviceConfigClient
import appupdate.UpdateInfo
import events.UpToDateEvent
import events.UpdateAvailableEvent
import forceupdate.ForceUpdateRepository

/**
 * Compares [appVersion] with the force-update record: below its minimum version the update is
 * required, below its latest version it is offered. A failed fetch lets the app go on.
 */
class ForceUpdateUseCase @JvmOverloads constructor(
    private val repository: ForceUpdateRepository,
    private val appVersion: String = APP_VERSION,
) {
    constructor(userAgent: String) : this(DeviceConfigClient(userAgent).client)

    suspend fun execute(): UpdatePayload {
        val record = repository.fetchForceUpdate().data ?: return UpToDateEvent
        val forced = isOlder(appVersion, record.minimumVersion)
        if (!forced && !isOlder(appVersion, record.latestVersion)) return UpToDateEvent
        return UpdateAvailableEvent(
            UpdateInfo(forced, record.messageKey.orEmpty(), record.confirmKey.orEmpty(), record.dismissKey.orEmpty(), record.url.orEmpty())
        )
    }

    companion object {
        const val APP_VERSION = "v1.1.7"

        /** "v1.1.6" is older than "v1.1.7" and "v1.2"; a missing version is never newer. */
        fun isOlder(version: String, than: String?): Boolean {
            if (than.isNullOrBlank()) return false
            val parts = numbers(version)
            val thanParts = numbers(than)
            for (i in 0 until maxOf(parts.size, thanParts.size)) {
                val part = parts.getOrElse(i) { 0 }
                val thanPart = thanParts.getOrElse(i) { 0 }
                if (part != thanPart) return part < thanPart
            }
            return false
        }

        private fun numbers(version: String) = version.trimStart('v', 'V').split('.').map { it.toIntOrNull() ?: 0 }
    }
}
