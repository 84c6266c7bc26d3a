/*
 * Issues a GET to the URL held by ForceUpdateApi and decodes the body as ForceUpdateResponse,
 * using the repository's client.
 */
package forceupdate

import forceupdate.model.ForceUpdateResponse
import io.ktor.client.call.body
import io.ktor.client.request.get

class FetchForceUpdateCall(
    private val repository: ForceUpdateRepository
) {
    
    suspend operator fun invoke(): ForceUpdateResponse {
        val api = repository.api
        return api.client.get(api.url).body()
    }
}
