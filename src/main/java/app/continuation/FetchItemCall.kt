/*
 * Fetches one item by id over GET with the caller's language header; FilterRepository runs it when
 * its item cache misses or has expired.
 */
package app.continuation

import app.model.getpages.Item
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders

class FetchItemCall(private val repository: FilterRepository, private val langCode: String, private val itemId: Int) {
    suspend operator fun invoke(): Item {
        val client = repository.api.client

        // The placeholder is replaced textually, e.g. itemId 42 gives "/v1/item/42".
        val result = client.get("/v1/item/{item_id}".replace("{item_id}", itemId.toString())) {
            headers { append(HttpHeaders.AcceptLanguage, langCode) }
        }.body<Item>()
        return result
    }
}
