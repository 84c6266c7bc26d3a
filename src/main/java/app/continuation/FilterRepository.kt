/*
 * Serves filter results and single items from FilterCache while an entry is within its ttl, and
 * otherwise fetches through FetchFilterCall or FetchItemCall wrapped in safeCall, storing any
 * returned data. Expired entries are removed when they are read.
 */
package app.continuation

import app.cache.FilterCache
import app.cache2.CacheModel
import app.model.filter.FilterDto
import app.model.getpages.Item
import app.remote.ContentApi
import result.ApiResponse as FilterResult
import result.ApiSuccess
import calls.ApiCalls.execute as safeCall

class FilterRepository(
    val api: ContentApi,
    private val cacheDataSource: FilterCache
) {
    suspend fun fetchFilter(langCode: String, requestBody: String): FilterResult<FilterDto> {
        // The key joins language and raw body, e.g. "en" and "{}" give "en_{}", so bodies that
        // differ only in whitespace or field order get separate entries.
        val cacheKey = "{LANG}_{REQUEST}"
            .replace("{LANG}", langCode)
            .replace("{REQUEST}", requestBody)
        // Check cache first, return immediately if available
        val cached = cacheDataSource.entries[cacheKey]
        val cachedResponse = when {
            cached == null -> null
            // An entry is stale once lastFetchTime plus ttl is below now: fetched at 1000 with ttl
            // 500, it is still served at 1500 and dropped at 1501.
            cached.lastFetchTime + cacheDataSource.ttl < System.currentTimeMillis() -> {
                cacheDataSource.entries.remove(cacheKey)
                null
            }
            else -> cached.data as FilterDto?
        }
        if (cachedResponse != null) return ApiSuccess(cachedResponse)
        
        // No cache - fetch from API
        val result = safeCall { FetchFilterCall(this, langCode, requestBody).invoke() }
        
        // Cache the response if successful
        result.data?.let { response ->
            cacheDataSource.entries[cacheKey] = CacheModel(response)
        }
        
        return result
    }

    suspend fun fetchItem(langCode: String, itemId: Int): FilterResult<Item> {
        // Check cache first, return immediately if available
        val cached = cacheDataSource.items[itemId]
        val cachedResponse = when {
            cached == null -> null
            cached.lastFetchTime + cacheDataSource.ttl < System.currentTimeMillis() -> {
                cacheDataSource.items.remove(itemId)
                null
            }
            else -> cached.data as Item?
        }
        if (cachedResponse != null) return ApiSuccess(cachedResponse)

        // No cache - fetch from API
        val result = safeCall { FetchItemCall(this, langCode, itemId).invoke() }

        // Cache the response if successful
        result.data?.id?.let {
            // The item is stored under the id in the response, not the requested itemId, so later
            // lookups hit only when the two match.
            cacheDataSource.items[it] = CacheModel(result.data!!)
        }

        return result
    }
}
