/*
 * Callback contract through which a player reports surface size changes, playback errors,
 * play/pause and playback state, volume, first rendered frame, loading, metadata and position
 * jumps.
 */
package app.player.listener;

import androidx.media3.common.PlaybackException;

public interface PlayerListener {

    void onSurfaceSizeChanged(int width, int height);

    void onPlayerError(PlaybackException error);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onIsPlayingChanged(boolean isPlaying);

    void onVolumeChanged(float volume);

    void onRenderedFirstFrame();

    void onLoadingChanged(boolean isLoading);

    void onMetadata(Object metadata);

    void onPositionDiscontinuity(int reason);
}
