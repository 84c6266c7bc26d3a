/*
 * Top-level wrappers that take the argument names used by the use cases here and forward each one
 * to the repository method or constructor that names it differently, plus a property alias for a
 * channel's stream state.
 */
@file:Suppress("FunctionName", "EXTENSION_SHADOWED_BY_MEMBER")

package app.content

import app.continuation.FilterRepository
import app.continuation.ListRepository
import app.ticket.TicketFetcher
import app.ticket.TicketSource
import java.time.ZonedDateTime
import media.stream.Channel
import media.stream.ContentType
import media.stream.StreamDefault
import media.stream.StreamRetrieved
import media.stream.StreamState
import media.stream.StreamSuccess
import result.ApiError

/*
 * The calls and constructors of other classes under the argument names the use cases of this
 * package pass them (Java constructors take no named arguments; the repositories name theirs
 * otherwise).
 */

internal suspend fun ListRepository.fetchList(language: String, id: Int) = fetchList(langCode = language, categoryId = id)

/**
 * The index string is sent as the request body of the filter call.
 */
internal suspend fun FilterRepository.fetchFilter(language: String, index: String) = fetchFilter(langCode = language, requestBody = index)

/**
 * Renames id to the repository's itemId.
 */
internal suspend fun FilterRepository.fetchItem(language: String, id: Int) = fetchItem(langCode = language, itemId = id)

/**
 * Forwards the repository as source and the uri as path.
 */
internal fun TicketFetcher(ticketRepository: TicketSource, uri: String, bufferTimeInSeconds: Int) =
    TicketFetcher(source = ticketRepository, path = uri, minutes = bufferTimeInSeconds)

internal fun StreamRetrieved(streamUrl: String, streamGrantedTime: ZonedDateTime) = StreamRetrieved(streamUrl, streamGrantedTime)

internal fun StreamDefault(streamUrl: String, streamGrantedTime: ZonedDateTime) = StreamDefault(streamUrl, streamGrantedTime)

internal fun StreamSuccess(streamUrl: String, streamGrantedTime: ZonedDateTime, streamValidUntilTime: ZonedDateTime) =
    StreamSuccess(streamUrl, streamGrantedTime, streamValidUntilTime)

/**
 * Passes the code first and the message second to ApiError.
 */
internal fun <T> Failure(code: String, message: String) = ApiError<T>(code, message)

internal fun ContentType(id: Int, name: String) = ContentType(id, name)

/**
 * Reads the channel's stream on each access, so it follows the channel's current state.
 */
internal val Channel.streamState: StreamState get() = stream
