package tracking;

/** Stand-in for the ad-insertion SDK's tracking settings (the SDK is served by no registry): only the members the app's code uses. */
public final class TrackingSettings {
    public long edgeMargin;
}
