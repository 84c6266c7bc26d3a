package app.state

import media.stream.PageItem

/** The page tree loaded at start. */
data class PageList(@JvmField val pages: List<PageItem>)

/** The pages could not be loaded. */
data class PageError(@JvmField val message: String)
