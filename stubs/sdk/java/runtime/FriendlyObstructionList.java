package runtime;

import java.util.ArrayList;

/** Stand-in for the Open Measurement SDK's friendly obstruction list (the OM SDK is served by no registry): only the members the app's code uses. */
public final class FriendlyObstructionList {
    public final ArrayList obstructions = new ArrayList();
}
