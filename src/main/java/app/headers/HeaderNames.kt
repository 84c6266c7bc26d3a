package app.headers

/** HTTP headers being built. */
typealias HeaderBuilder = io.ktor.http.HeadersBuilder

/** HTTP headers. */
typealias HeaderSet = io.ktor.http.Headers
