package app.model.getpages

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The content type of a CMS item; both fields may be absent. */
@Serializable
data class ContentType(@JvmField val id: Int? = null, @JvmField val name: String? = null)

object ContentTypeSerializer : KSerializer<ContentType> by ContentType.serializer()
