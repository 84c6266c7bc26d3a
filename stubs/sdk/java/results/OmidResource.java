package results;

/** Stand-in for the ad-insertion SDK's state of the OM resource in a load answer (the SDK is served by no registry): only the members the app's code uses. */
public final class OmidResource {
    public final String message;
    public final boolean ok;

    public OmidResource(String message, boolean ok) {
        this.message = message;
        this.ok = ok;
    }
}
