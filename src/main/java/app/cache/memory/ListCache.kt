package app.cache.memory

import app.cache2.CacheModel

/** Category lists by category id, each kept for [ttl] milliseconds. */
class ListCache(@JvmField val ttl: Long = 5 * 60 * 1000L) {
    @JvmField
    val items: MutableMap<Int, CacheModel> = HashMap()
}
