/*
 * Posts a filter query to the item filter endpoint and decodes the reply as a FilterDto;
 * FilterRepository calls it on a cache miss, reusing the client held by its api.
 */
package app.continuation

import app.model.filter.FilterDto
import app.model.request.FilterBody
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class FetchFilterCall(private val repository: FilterRepository, private val langCode: String, private val requestBody: String) {
    suspend operator fun invoke(): FilterDto {
        val client = repository.api.client
        // The raw JSON string is parsed into FilterBody first, so malformed input throws before
        // any request is sent.
        val filterBody = Json.decodeFromString(FilterBody.serializer(), requestBody)

        return client.post("/v1/item/filter") {
            headers { append(HttpHeaders.AcceptLanguage, langCode) }
            contentType(ContentType.Application.Json)
            setBody(filterBody)
        }.body()
    }
}
