package forceupdate.cache

/** The force-update record cache: [options.ClientOptions]. */
typealias ForceUpdateCache = options.ClientOptions
