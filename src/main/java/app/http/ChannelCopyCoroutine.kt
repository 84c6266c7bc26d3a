package app.http

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

class ChannelCopyCoroutine(
    private val copyTarget: OutgoingContent
) {

    /**
     * Throws ClassCastException unless the target is a WriteChannelContent.
     */
    suspend operator fun invoke(
        scope: WriterScope
    ) {
        (copyTarget as OutgoingContent.WriteChannelContent).writeTo(scope.channel)
    }

}
