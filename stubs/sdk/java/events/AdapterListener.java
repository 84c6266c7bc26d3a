package events;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import exo.ExoPlayerController;
import player.adapter.Media3PlayerAdapter;

/** Stand-in for the ad-insertion SDK's Media3 listener that feeds the player adapter (the SDK is served by no registry): only the members the app's code uses. */
public final class AdapterListener implements Player.Listener {
    public final Media3PlayerAdapter adapter;

    public AdapterListener(Media3PlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onVolumeChanged(float volume) {
        adapter.onVolumeChanged(volume);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        adapter.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        adapter.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Object player = ((ExoPlayerController) adapter.playerWrapper.player).player;
        adapter.onMetadata(((Player) player).getCurrentManifest());
    }

    @Override
    public void onRenderedFirstFrame() {
        adapter.onRenderedFirstFrame();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        adapter.onPlayerError(error);
    }
}
