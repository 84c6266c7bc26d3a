package activation;

/** Stand-in for the Open Measurement SDK's activation state (the OM SDK is served by no registry): only the members the app's code uses. */
public final class ActivationState {
    public boolean a;
}
