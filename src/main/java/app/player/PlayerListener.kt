package app.player

import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.obdanex.androidtv.data.model.qoe.LatencyType

/**
 * Passes the player's is-playing changes and errors on to the fragment's callbacks, and how long it
 * waited in BUFFERING before READY (seconds; startup for a new stream, seek after a seek, rebuffering
 * otherwise).
 */
class PlayerListener(val player: ExoPlayer) : Player.Listener {
    var onPlayingChanged: Function1<Any?, Any?>? = null
    var onError: Function1<Any?, Any?>? = null
    var onLatency: Function2<Any?, Any?, Any?>? = null
    private var waiting = LatencyType.startup
    private var bufferingSince = 0L

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        waiting = LatencyType.startup
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) waiting = LatencyType.seek
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_BUFFERING) bufferingSince = SystemClock.elapsedRealtime()
        if (playbackState == Player.STATE_READY && bufferingSince > 0) {
            onLatency?.invoke(waiting, (SystemClock.elapsedRealtime() - bufferingSince) / 1000.0)
            bufferingSince = 0
            waiting = LatencyType.rebuffering
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        onPlayingChanged?.invoke(isPlaying)
    }

    override fun onPlayerError(error: PlaybackException) {
        onError?.invoke(error)
    }
}
