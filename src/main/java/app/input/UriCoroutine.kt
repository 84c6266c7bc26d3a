package app.input

import android.net.Uri

/**
 * Passes the Uri straight to the delegate. Nothing is returned.
 */
suspend fun InputSource.openUri(uri: Uri) {
    delegate.H(uri)
}
