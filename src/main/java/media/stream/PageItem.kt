package media.stream

/** A page of the content tree with its inner pages. */
data class PageItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val contentType: ContentType,
    @JvmField val innerPages: List<PageItem>
)
