package sdkmeta;

/** Stand-in for the ad-insertion SDK's player metadata (the SDK is served by no registry): only the members the app's code uses. */
public final class SdkMetadata {
    public String siteUrl;
    public String playerName;
    public String version;
}
