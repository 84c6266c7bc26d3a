package loading;

/** Stand-in for the ad-insertion SDK's load request of a measurement provider (and the ad overlay) (the SDK is served by no registry): only the members the app's code uses. */
public final class LoadRequest {
    public Object adId;
    public Object callback;
    public Object view;
}
