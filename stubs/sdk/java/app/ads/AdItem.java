package app.ads;

/** Stand-in for the ad-insertion SDK's ad item payload (the SDK is served by no registry): only the members the app's code uses. */
public final class AdItem {
    public Object value;
}
