package app.player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/** Builds the live player fragment's ExoPlayer and its PlayerController. */
class PlayerFactory {
    fun create(context: Context): PlayerController = PlayerController(ExoPlayer.Builder(context).build(), context)
}
