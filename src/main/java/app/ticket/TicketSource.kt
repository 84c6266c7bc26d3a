package app.ticket

/** The ticket repository: [api] is the service's [app.ticket.api.ApiConfig]. */
class TicketSource(val api: Any)
