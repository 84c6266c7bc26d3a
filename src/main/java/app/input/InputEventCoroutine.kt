package app.input

import android.net.Uri
import android.view.InputEvent

/**
 * Passes the channel Uri and event straight to the delegate. Nothing is returned.
 */
suspend fun InputSource.inputEvent(channel: Uri, event: InputEvent) {
    delegate.G(channel, event)
}
