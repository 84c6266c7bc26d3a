package app.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** Passes the player's is-playing changes and errors on to the fragment's callbacks. */
class PlayerListener(val player: ExoPlayer) : Player.Listener {
    var onPlayingChanged: Function1<Any?, Any?>? = null
    var onError: Function1<Any?, Any?>? = null

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        onPlayingChanged?.invoke(isPlaying)
    }

    override fun onPlayerError(error: PlaybackException) {
        onError?.invoke(error)
    }
}
