package exo;

import androidx.media3.common.Player;
import app.player.PlayerHolder;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad-insertion SDK's player wrapper (the SDK is served by no registry): the Media3
 * player and the listeners the player adapter adds, each registered with the player too.
 */
public final class ExoPlayerController extends PlayerHolder {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList() {
        @Override
        public boolean addIfAbsent(Object listener) {
            boolean added = super.addIfAbsent(listener);
            if (added && listener instanceof Player.Listener) {
                ((Player) player).addListener((Player.Listener) listener);
            }
            return added;
        }
    };

    public ExoPlayerController(Object player) {
        this.player = player;
    }

    /** Unregisters every listener from the player. */
    public void clear() {
        for (Object listener : listeners) {
            ((Player) player).removeListener((Player.Listener) listener);
        }
        listeners.clear();
    }
}
