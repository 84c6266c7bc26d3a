package sdkoptions;

/** Stand-in for the ad-insertion SDK's options (the SDK is served by no registry): only the members the app's code uses. */
public final class SdkOptions {
    public final boolean debug;

    public SdkOptions(boolean debug) {
        this.debug = debug;
    }

    public SdkOptions(SdkOptions options) {
        this.debug = options.debug;
    }
}
