package forceupdate.model

import kotlinx.serialization.Serializable

/** The force-update record: versions below [minimumVersion] must update, below [latestVersion] may. */
@Serializable
data class ForceUpdateResponse(
    val latestVersion: String? = null,
    val minimumVersion: String? = null,
    val url: String? = null,
    val messageKey: String? = null,
    val confirmKey: String? = null,
    val dismissKey: String? = null,
)
