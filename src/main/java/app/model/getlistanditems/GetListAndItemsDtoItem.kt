package app.model.getlistanditems

import app.model.getpages.Item
import app.model.getpages.TypedItemSerializer
import kotlinx.serialization.Serializable

/** One entry of a category's list: the list item with its filters, and its contents. */
@Serializable
data class GetListAndItemsDtoItem(val item: ListItem? = null, val contents: List<ListContent>? = null)

/** The category's list item; an enabled first filter's params (a JSON object) drive the filter calls. */
@Serializable
data class ListItem(val id: Int? = null, val filters: List<ListFilter>? = null)

@Serializable
data class ListFilter(val enabled: Boolean? = null, val params: String? = null)

/** Channels listed directly in the category. */
@Serializable
data class ListContent(val channels: List<@Serializable(with = TypedItemSerializer::class) Item>? = null)
