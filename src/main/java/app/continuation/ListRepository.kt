/*
 * Serves a category's item list from ListCache while the entry is within ttl, and otherwise
 * fetches through FetchListCall inside safeCall and caches the result; stale entries are removed
 * when read, using the same expiry test as FilterRepository.
 */
package app.continuation

import app.cache.memory.ListCache
import app.cache2.CacheModel
import app.model.getlistanditems.GetListAndItemsDtoItem
import app.remote.ContentApi
import result.ApiResponse as FilterResult
import result.ApiSuccess
import calls.ApiCalls.execute as safeCall

class ListRepository(
    val api: ContentApi,
    private val cacheDataSource: ListCache
) {
    suspend fun fetchList(langCode: String, categoryId: Int): FilterResult<List<GetListAndItemsDtoItem>> {
        // Check cache first, return immediately if available
        val cached = cacheDataSource.items[categoryId]
        val cachedResponse = when {
            cached == null -> null
            cached.lastFetchTime + cacheDataSource.ttl < System.currentTimeMillis() -> {
                cacheDataSource.items.remove(categoryId)
                null
            }
            else -> cached.data as GetListAndItemsDtoItem?
        }?.let { listOf(it) }
        if (cachedResponse != null && cachedResponse.isNotEmpty()) return ApiSuccess(cachedResponse)
        
        // No cache - fetch from API
        val result = safeCall { FetchListCall(this, langCode, categoryId).invoke() }
        
        // Cache the response if successful
         if (!result.data.isNullOrEmpty()) {
            // Only the first element of a non-empty response is kept; an empty or missing list
            // leaves the cache untouched.
            cacheDataSource.items[categoryId] = CacheModel(result.data!![0])
        }
        
        return result
    }
}
