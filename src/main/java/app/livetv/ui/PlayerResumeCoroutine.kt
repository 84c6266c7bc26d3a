/*
 * Resume path for API 23 and below: rebuilds the player from the current channel's stream, passing
 * whether it is a StreamRetrieved, then resumes the view, without checking pause.
 */
package app.livetv.ui

import android.os.Build
import media.stream.StreamRetrieved as AlternateChannelSource

class PlayerResumeCoroutine (
    val owner: PlaybackVideoFragment,
) {
    suspend fun invokeSuspend() {
        // Up to API 23 the player is prepared and resumed here
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val source = owner.mPlayerViewModel.channelState.value.currentChannel?.stream
            if (source != null) {
                owner.setupPlayer(source, source is AlternateChannelSource)
            }
            owner.binding4.pvPlayer.onResume()
        }
    }
}
