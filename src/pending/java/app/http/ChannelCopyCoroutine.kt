package app.http

import io.ktor.utils.io.u_2

class ChannelCopyCoroutine(
    private val copyTarget: ChannelCopyTarget
) {

    /**
     * Throws ClassCastException unless the target is a WriterCopyTarget.
     */
    suspend operator fun invoke(
        scope: u_2
    ) {
        (copyTarget as WriterCopyTarget).writer.writeTo(scope.y)
    }

}
