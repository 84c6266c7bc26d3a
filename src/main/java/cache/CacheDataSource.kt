package cache

/** The in-memory app cache: [app.security.CacheDataSource]. */
typealias CacheDataSource = app.security.CacheDataSource
