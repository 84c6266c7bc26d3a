package api

import io.ktor.client.HttpClient

/** The force-update record on the device-config service (its client has that service's base URL). */
class ApiWrapper(val client: HttpClient) {
    val url = "force-update.json"
}
