package app.sync

/** A coroutine mutex (unlock with its owner). */
typealias OwnerLock = kotlinx.coroutines.sync.Mutex
