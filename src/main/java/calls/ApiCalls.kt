package calls

import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.CancellationException
import result.ApiError
import result.ApiResponse
import result.ApiSuccess

/** Runs a server call and turns its value, or its failure, into an [ApiResponse]. */
object ApiCalls {
    suspend fun <T> execute(block: suspend () -> T): ApiResponse<T> = try {
        ApiSuccess(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: ResponseException) {
        ApiError(e.response.status.value.toString(), e.message ?: "")
    } catch (e: Exception) {
        ApiError(e.javaClass.simpleName, e.message ?: "")
    }
}
