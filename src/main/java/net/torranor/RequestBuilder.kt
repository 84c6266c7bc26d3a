package net.torranor

import io.ktor.client.utils.EmptyContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.appendAll
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.Job

class RequestBuilder : HttpMessageBuilder {
    val url: URLBuilder = URLBuilder()

    var settings: HttpMethod = HttpMethod.Get

    /**
     * Body of the request.
     */
    var body: Any = EmptyContent

    /**
     * [Job] for the request execution.
     */
    var executionContext: Job = Job()

    val attributes: Attributes = Attributes(true)

    override val headers: HeadersBuilder = HeadersBuilder()


    /**
     * Stores the given value under the body type key, or removes that key when the value is null.
     */
    fun setBodyType(value: TypeInfo?) {
        attributes.run {
            val key = AttributeKey<TypeInfo>("BodyTypeAttributeKey")
            when (value) {
                // Null removes the key rather than storing null, so later reads see it as absent.
                null -> remove(key)
                else -> put(key, value)
            }
        }
    }

    fun takeFrom(builder: RequestBuilder) {
        // The same Job is shared, not copied, so cancelling either builder's job affects both.
        executionContext = builder.executionContext
        settings = builder.settings
        body = builder.body
        setBodyType(builder.attributes.getOrNull(AttributeKey<TypeInfo>("BodyTypeAttributeKey")))
        url.takeFrom(builder.url)
        // Re-assigned through the property setter after copying
        url.encodedPathSegments = url.encodedPathSegments
        headers.appendAll(builder.headers)

        // Every attribute from builder overwrites the same key here, including the body type
        // already set above. Keys are listed first so the loop does not walk the live key set.
        builder.attributes.allKeys.toList().forEach { key ->
            @Suppress("UNCHECKED_CAST")
            attributes.put(key as AttributeKey<Any>, builder.attributes[key])
        }
    }
}
