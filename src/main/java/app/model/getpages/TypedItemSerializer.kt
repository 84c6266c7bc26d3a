package app.model.getpages

import kotlinx.serialization.KSerializer

/** [ItemSerializer] with its type, for the Kotlin models that hold items. */
@Suppress("UNCHECKED_CAST")
object TypedItemSerializer : KSerializer<Item> by (ItemSerializer.instance as KSerializer<Item>)
