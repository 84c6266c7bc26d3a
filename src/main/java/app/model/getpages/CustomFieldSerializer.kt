package app.model.getpages

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** A custom field of a CMS item. Nothing reads its shape, so it is kept as the JSON it came as. */
object CustomFieldSerializer : KSerializer<JsonElement> by JsonElement.serializer()
