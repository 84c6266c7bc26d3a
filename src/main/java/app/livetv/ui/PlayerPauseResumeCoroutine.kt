/*
 * Resumes playback only when the player view model is paused and the device runs above API 23.
 * First it re-prepares the player from the current channel's stream when one exists.
 */
package app.livetv.ui

import android.os.Build
import media.stream.StreamRetrieved as AlternateChannelSource

class PlayerPauseResumeCoroutine (
    val owner: PlaybackVideoFragment
){
    suspend fun invokeSuspend() {
        if(!owner.mPlayerViewModel.isPaused()) return
        // Above API 23 the player is prepared and resumed here
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) return
        val source = owner.mPlayerViewModel.channelState.value.currentChannel?.stream
        if (source != null) {
            owner.setupPlayer(source, source is AlternateChannelSource)
        }
        owner.binding4.pvPlayer.onResume()
    }
}
