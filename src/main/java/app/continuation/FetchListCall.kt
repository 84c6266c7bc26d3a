/*
 * Fetches the items of one category as a list, sending the category id as the "id" query parameter
 * and the language as Accept-Language; ListRepository calls it when its cache has no live entry.
 */
package app.continuation

import app.model.getlistanditems.GetListAndItemsDtoItem
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders

class FetchListCall(private val repository: ListRepository, private val langCode: String, private val categoryId: Int) {
    suspend operator fun invoke(): List<GetListAndItemsDtoItem> {
        val client = repository.api.client
        val result = client.get("/v1/list") {
            headers { append(HttpHeaders.AcceptLanguage, langCode) }
            parameter("id", categoryId.toString())
        }.body<List<GetListAndItemsDtoItem>>()
        return result
    }
}
