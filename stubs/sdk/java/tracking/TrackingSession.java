package tracking;

import adview.AdViewHolder;
import segments.SegmentCallbacks;

/** Stand-in for the ad-insertion SDK's per-controller beacon session (the SDK is served by no registry): only the members the app's code uses. */
public final class TrackingSession {
    public TrackingSession(AdViewHolder holder, SegmentCallbacks callbacks) {
    }

    public void stop() {
    }
}
