package loading

import update.UpdatePayload

/** The update check has not answered yet. */
object LoadingMarker : UpdatePayload
