package app.model.filter

import app.model.getpages.Item
import app.model.getpages.TypedItemSerializer
import kotlinx.serialization.Serializable

/** One page of the items a filter selects. */
@Serializable
data class FilterDto(
    val page: Int? = null,
    val pageSize: Int? = null,
    val total: Int? = null,
    val items: List<@Serializable(with = TypedItemSerializer::class) Item>? = null
)
