package app.valvabex;

/** Stand-in for the ad-insertion SDK's recorded ad event (the SDK is served by no registry): only the members the app's code uses. */
public final class AdEvent {
    public static AdEvent wrap(AdEvent event) {
        return event;
    }
}
