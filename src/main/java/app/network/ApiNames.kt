package app.network

import calls.ApiCalls

/** The app-texts service ([ApiClient]). */
interface ApiService

typealias ApiResponse<T> = result.ApiResponse<T>
typealias SuccessResponse<T> = result.ApiSuccess<T>
typealias ErrorResponse<T> = result.ApiError<T>

/** [ApiCalls.execute] under the name the app-texts code uses. */
suspend fun <T> safeApiCall(block: suspend () -> T): result.ApiResponse<T> = ApiCalls.execute(block)
