package app.security

import app.model.getpages.GetPagesDtoItem

/** The CMS pages, kept in memory for the app's run. */
class CacheDataSource {
    @JvmField
    var items: MutableList<GetPagesDtoItem> = ArrayList()
}
