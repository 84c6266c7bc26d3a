package omidsdk;

/** Stand-in for the Open Measurement SDK's JS loader (no OM JS ships here: a minimal script text) (the OM SDK is served by no registry): only the members the app's code uses. */
public final class OmidSdk {
    public static String loadScript() {
        return "/* omsdk-v1 stand-in */";
    }
}
