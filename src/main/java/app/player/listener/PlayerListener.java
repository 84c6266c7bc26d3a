package app.player.listener;

import t1.t0_2;

/**
 * Callback set for player events; an implementer must handle every method, from surface size to
 * errors.
 */
public interface PlayerListener {

    void onSurfaceSizeChanged(int width, int height);

    void onPlayerError(t0_2 error);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onIsPlayingChanged(boolean isPlaying);

    void onVolumeChanged(float volume);

    void onRenderedFirstFrame();

    void onLoadingChanged(boolean isLoading);

    void onMetadata(Object metadata);

    void onPositionDiscontinuity(int reason);
}
