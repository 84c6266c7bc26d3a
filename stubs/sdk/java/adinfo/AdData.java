package adinfo;

/** Stand-in for the ad-insertion SDK's ad event payload (the SDK is served by no registry): only the members the app's code uses. */
public final class AdData {
    public Object value;
}
