package segments;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad-insertion SDK's listener registry (the SDK is served by no registry): only the members the app's code uses. */
public final class SegmentCallbacks {
    public final ArrayList listeners = new ArrayList();

    public List<SegmentListener> getCallbacks() {
        return listeners;
    }
}
