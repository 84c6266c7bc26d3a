package logging

import android.util.Log

/** Debug log of the app (serves logging.Logger.d too). */
object DebugLog {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun d(tag: String, message: String) = log(tag, message)
}
