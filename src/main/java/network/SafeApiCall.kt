package network

import calls.ApiCalls
import result.ApiResponse

/** [ApiCalls.execute] under the name the QoE and force-update code uses. */
suspend fun <T> safeApiCall(block: suspend () -> T): ApiResponse<T> = ApiCalls.execute(block)
