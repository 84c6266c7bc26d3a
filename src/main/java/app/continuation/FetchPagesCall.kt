/*
 * Fetches all pages as a list of GetPagesDtoItem with the given Accept-Language, using the HTTP
 * client exposed by a CacheFetcher, which is imported here under the name PagesRepository.
 */
package app.continuation

import app.continuation.CacheFetcher as PagesRepository
import app.model.getpages.GetPagesDtoItem
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders

class FetchPagesCall(private val repository: PagesRepository, private val langCode: String) {
    suspend operator fun invoke(): List<GetPagesDtoItem> {
        val client = repository.api.client
        val result = client.get("/v1/page") {
            headers { append(HttpHeaders.AcceptLanguage, langCode) }
        }.body<List<GetPagesDtoItem>>()
        return result
    }
}
