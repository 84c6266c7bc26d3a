package runtime;

/** Stand-in for the Open Measurement SDK's runtime (the tree walker start) (the OM SDK is served by no registry): only the members the app's code uses. */
public final class OmSdkRuntime {
    public static final OmSdkRuntime runtime = new OmSdkRuntime();
    public boolean started;

    public void start() {
        started = true;
    }
}
