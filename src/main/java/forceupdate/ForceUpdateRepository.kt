package forceupdate

import forceupdate.cache.ForceUpdateCache
import forceupdate.model.ForceUpdateResponse
import forceupdate.remote.ForceUpdateApi
import forceupdate.remote.ForceUpdateResult
import network.safeApiCall
import result.ApiSuccess

class ForceUpdateRepository(
    val api: ForceUpdateApi,
    private val cacheDataSource: ForceUpdateCache
) {
    
    /**
     * A cached response never expires here; only successful results are stored, so a failed fetch
     * is retried on the next call.
     */
    suspend fun fetchForceUpdate(): ForceUpdateResult<ForceUpdateResponse> {
        // Check cache first, return immediately if available
        cacheDataSource.response?.let { cachedResponse ->
            return ApiSuccess(cachedResponse)
        }
        
        // No cache - fetch from API
        val result = safeApiCall { FetchForceUpdateCall(this).invoke() }
        
        // Cache the response if successful
        result.data?.let { response ->
            cacheDataSource.response = response
        }
        
        return result
    }
}
