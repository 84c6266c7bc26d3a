package app.model.media

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** An image of a CMS item. Nothing reads its shape, so it is kept as the JSON it came as. */
object ImageSerializer : KSerializer<JsonElement> by JsonElement.serializer()

/** A video of a CMS item. Nothing reads its shape, so it is kept as the JSON it came as. */
object VideoSerializer : KSerializer<JsonElement> by JsonElement.serializer()
