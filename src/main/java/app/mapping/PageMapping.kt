package app.mapping

import app.model.getpages.InnerPage
import media.stream.ContentType
import media.stream.PageItem

/** A page of the tree with its inner pages; missing fields become 0 or "". */
fun InnerPage.toInnerPage(): PageItem = PageItem(
    id = item?.id ?: 0,
    title = item?.displayTitle ?: "",
    contentType = ContentType(item?.contentType?.id ?: 0, item?.contentType?.name ?: ""),
    innerPages = innerPages?.map { (it as InnerPage).toInnerPage() } ?: emptyList()
)
