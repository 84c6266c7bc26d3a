package app.config

/** The app's preferences DataStore: [local.LocalDataSource]. */
typealias LocalStore = local.LocalDataSource
