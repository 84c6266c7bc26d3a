package update

/** What the splash screen does about app updates: [loading.LoadingMarker], [events.UpToDateEvent], [events.UpdateAvailableEvent] or [events.ProceedEvent]. */
interface UpdatePayload
