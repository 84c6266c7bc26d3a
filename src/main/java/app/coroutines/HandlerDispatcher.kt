package app.coroutines

/** The main-thread handler a dispatcher posts to. */
typealias HandlerDispatcher = android.os.Handler
