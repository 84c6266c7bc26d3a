package forceupdate.remote

/** The force-update API: [api.ApiWrapper]. */
typealias ForceUpdateApi = api.ApiWrapper

/** A force-update fetch's result: [result.ApiResponse]. */
typealias ForceUpdateResult<T> = result.ApiResponse<T>
