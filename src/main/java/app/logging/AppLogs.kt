package app.logging

import android.util.Log

/** Where the content use cases report the failures they recover from. */
object AppLogs {
    private val reporter = ErrorReporter()

    @JvmStatic
    fun logger(): ErrorReporter = reporter
}

/** Writes a reported failure to the log. */
class ErrorReporter {
    fun log(error: Throwable) {
        Log.e("AppLogs", error.message, error)
    }

    fun report(error: Throwable) = log(error)
}
