package appupdate

/** An available update: the app-text keys of its dialog and the store link. */
class UpdateInfo(
    @JvmField val forceUpdate: Boolean,
    @JvmField val messageKey: String,
    @JvmField val confirmKey: String,
    @JvmField val dismissKey: String,
    @JvmField val url: String,
)
