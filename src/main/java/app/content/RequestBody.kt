package app.content

/** An outgoing HTTP request body with its headers. */
typealias RequestBody = io.ktor.http.content.OutgoingContent
