package events

import appupdate.UpdateInfo
import update.UpdatePayload

/** No update is needed (or the check could not be made): go on once the splash has finished. */
object UpToDateEvent : UpdatePayload

/** An update is available ([UpdateInfo.forceUpdate]: required). */
class UpdateAvailableEvent(@JvmField val info: UpdateInfo) : UpdatePayload

/** Go on to the next screen now. */
object ProceedEvent : UpdatePayload
