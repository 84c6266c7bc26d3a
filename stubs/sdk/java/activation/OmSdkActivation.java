package activation;

import android.content.Context;

/** Stand-in for the Open Measurement SDK's Omid facade (activate) (the OM SDK is served by no registry): only the members the app's code uses. */
public final class OmSdkActivation {
    public static final ActivationState state = new ActivationState();

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        state.a = true;
    }
}
