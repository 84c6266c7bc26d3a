package app.continuation

import app.security.CacheDataSource
import remote.CachedResult
import remote.FetchResult
import remote.UpstreamSource
import remote.UpstreamSourceImpl
import util.ViewFinder

class CacheFetcher(
    upstream: UpstreamSourceImpl,
    val cacheDataSource: CacheDataSource
) {

    val upstream: UpstreamSource = upstream

    //Function to handle fetching data with caching logic
    suspend fun fetchCached(key: String): FetchResult {
        // A non-empty cache is returned for any key, so key only matters when the cache is empty
        // and upstream must be called.
        cacheDataSource.items.let { items ->
            if (items.isNotEmpty()) {
                return CachedResult(items)
            }
        }
        return fetchAndStore(key)
    }

    //Function to fetch data from upstream and cache a non-empty result
    suspend fun fetchAndStore(key: String): FetchResult {
        val result = ViewFinder.execute { upstream.fetch(key) }

        if (result is CachedResult) {
            result.data?.let { items ->
                if (items.isNotEmpty()) {
                    // Clearing before adding leaves the cache holding only the latest non-empty
                    // result. Null or empty results keep the previous cache.
                    cacheDataSource.items.clear()
                    cacheDataSource.items.addAll(items)
                }
            }
        }
        return result
    }
}
