package app.cache

import app.cache2.CacheModel

/** Filter pages by language and request, and items by id, each kept for [ttl] milliseconds. */
class FilterCache(@JvmField val ttl: Long = 5 * 60 * 1000L) {
    @JvmField
    val entries: MutableMap<String, CacheModel> = HashMap()

    @JvmField
    val items: MutableMap<Int, CacheModel> = HashMap()
}
