package app.network

/** The app-texts service module under the name the texts repository uses. */
typealias ApiClient = app.modules.SecondaryClient
