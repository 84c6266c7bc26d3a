package app.model.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/** The body of a filter call: the filter's params as the CMS gave them, with the page asked for. */
@Serializable(with = FilterBody.Serializer::class)
class FilterBody(val params: JsonObject) {
    object Serializer : KSerializer<FilterBody> {
        override val descriptor = JsonObject.serializer().descriptor
        override fun serialize(encoder: Encoder, value: FilterBody) = JsonObject.serializer().serialize(encoder, value.params)
        override fun deserialize(decoder: Decoder) = FilterBody(JsonObject.serializer().deserialize(decoder))
    }
}
