package player;

/** Stand-in for the ad-insertion SDK's player-event payload (the SDK is served by no registry): only the members the app's code uses. */
public final class PlayerEvent {
    public Object value;
}
