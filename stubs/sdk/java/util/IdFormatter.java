package util;

/** Stand-in for the ad-insertion SDK's stream-id helper (the SDK is served by no registry): only the members the app's code uses. */
public final class IdFormatter {
    public static String format(String url) {
        return Identifiers.fromName(url);
    }
}
