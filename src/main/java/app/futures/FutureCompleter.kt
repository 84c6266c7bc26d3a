package app.futures

/** The completer of a ListenableFuture built from a callback. */
typealias FutureCompleter<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
