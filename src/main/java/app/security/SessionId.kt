package app.security

import java.util.UUID

private val SESSION_ID: UUID = UUID.randomUUID()

/** The id of this run of the app, sent with QoE reports. */
fun CacheDataSource.getSessionId(): UUID = SESSION_ID
