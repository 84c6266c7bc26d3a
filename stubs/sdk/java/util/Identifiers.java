package util;

/** Stand-in for the ad-insertion SDK's stream-id helper (the stream URL without its query) (the SDK is served by no registry): only the members the app's code uses. */
public final class Identifiers {
    public static String fromName(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
