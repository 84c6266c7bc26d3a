package app.ticket.di

/** The ticket service module under the name the ticket loader uses. */
typealias TicketServiceModule = app.modules.TicketServiceModule
