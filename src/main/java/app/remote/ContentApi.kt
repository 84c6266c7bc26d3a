package app.remote

import io.ktor.client.HttpClient

/** The CMS content API: the client, set up with the API's base URL, that its calls go through. */
class ContentApi(@JvmField val client: HttpClient)
