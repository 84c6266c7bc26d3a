package app.ticket.api

import io.ktor.client.HttpClient

/** The ticket service's client and the API key it sends with each request. */
class ApiConfig(val settings: HttpClient, val key: String)
