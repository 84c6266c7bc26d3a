/*
 * Serves a list of page items from an in-memory store held by cacheDataSource, and goes upstream
 * only when that store is empty. fetchCached returns the stored items as a success result when
 * there are any; otherwise fetchAndStore runs FetchPagesCall through ApiCalls.execute. Failures
 * and empty results are returned unchanged and leave the store untouched.
 */
package app.continuation

import app.security.CacheDataSource
import app.model.getpages.GetPagesDtoItem
import result.ApiSuccess as CachedResult
import result.ApiResponse
import app.remote.ContentApi
import app.remote.ContentApi as UpstreamSourceImpl
import calls.ApiCalls

class CacheFetcher(
    upstream: UpstreamSourceImpl,
    val cacheDataSource: CacheDataSource
) {

    val api: ContentApi = upstream

    //Function to handle fetching data with caching logic
    suspend fun fetchCached(key: String): ApiResponse<List<GetPagesDtoItem>> {
        cacheDataSource.items.let { items ->
            if (items.isNotEmpty()) {
                return CachedResult(items)
            }
        }
        return fetchAndStore(key)
    }

    //Function to fetch data from upstream and cache a non-empty result
    suspend fun fetchAndStore(key: String): ApiResponse<List<GetPagesDtoItem>> {
        val result = ApiCalls.execute { FetchPagesCall(this, key)() }

        if (result is CachedResult) {
            result.data?.let { items ->
                if (items.isNotEmpty()) {
                    // Clearing before addAll makes the store hold exactly the latest upstream list
                    // instead of appending to old entries.
                    cacheDataSource.items.clear()
                    cacheDataSource.items.addAll(items)
                }
            }
        }
        return result
    }
}
