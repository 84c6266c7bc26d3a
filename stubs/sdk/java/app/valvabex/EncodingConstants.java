package app.valvabex;

/** Stand-in for the ad-insertion SDK's verification script resource of an ad (supportedCharset holds the script URL) (the SDK is served by no registry): only the members the app's code uses. */
public final class EncodingConstants {
    public String supportedCharset;
}
