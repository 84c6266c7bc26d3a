/*
 * Checks the device by requesting its detail: only an ApiSuccess whose data is a non-empty map
 * yields success, while null or empty data and every other response yield a failure wrapping the
 * response message.
 */
package app.content

import app.texts.DeviceRepository
import result.ApiSuccess as SuccessResponse

class DeviceChecker(
    private val deviceRepository: DeviceRepository
) {
    @JvmName("checkDevice")
    suspend fun checkDevice(): Result<Unit> {
        val response = deviceRepository.fetchDeviceDetail()

        when {
            response is SuccessResponse  -> {
                val deviceDetail = response.data as Map<*, *>?

                if (!deviceDetail.isNullOrEmpty())
                    return Result.success(Unit)
                else
                    return Result.failure(Exception(response.message))
            }

            else -> return Result.failure(Exception(response.message))
        }
    }
}
