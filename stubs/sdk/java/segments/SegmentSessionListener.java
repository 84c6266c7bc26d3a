package segments;

import app.valvabex.AdSession;
import app.valvabex.TrackingEvent;

/** Stand-in for the ad-insertion SDK's listener told of tracking events of a break (the SDK is served by no registry): only the members the app's code uses. */
public interface SegmentSessionListener {
    void onSessionEvent(TrackingEvent event, AdSession session);
}
