package app.mapping

import app.model.getpages.Item
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import media.stream.Channel
import media.stream.StreamLoading

/**
 * A channel from its CMS item: the logo and the stream are the item's first image and video; the
 * number, the ticket, the recording and the ad insertion come from its custom fields ({key, value}).
 */
fun Item.toChannel(): Channel {
    val fields = customFields.orEmpty().filterIsInstance<JsonObject>()
        .associate { it["key"]?.jsonPrimitive?.content to it["value"]?.jsonPrimitive?.content }
    fun url(list: List<*>?) = (list?.firstOrNull() as? JsonObject)?.get("url")?.jsonPrimitive?.content ?: ""
    return Channel(
        id = id ?: 0,
        number = fields["channelNumber"] ?: "",
        channelId = encodedName,
        channelName = displayTitle.ifEmpty { name },
        logoUrl = url(images),
        stream = StreamLoading(url(videos)),
        requiresTicket = fields["requiresTicket"] == "true",
        isRecordable = fields["recordable"] == "true",
        isRetrieved = fields["adInsertion"] == "true"
    )
}
