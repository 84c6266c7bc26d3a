package sdkrequest;

/** Stand-in for the ad-insertion SDK's stream request (the SDK is served by no registry): only the members the app's code uses. */
public final class UriRequest {
    public final String baseUrl;
    public final boolean isAd;

    /** The int is the minifier's class id. */
    public UriRequest(String baseUrl, boolean isAd, int classId) {
        this.baseUrl = baseUrl;
        this.isAd = isAd;
    }
}
