package app.valvabex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import segments.SegmentCallbacks;
import segments.SegmentSessionListener;

/** Stand-in for the ad-insertion SDK's ad break parsed from an EXT-X-DATERANGE tag (the SDK is served by no registry): only the members the app's code uses. */
public final class AdSession extends TimeRange {
    public final String sid;
    public final long id;
    public final long startDate;
    public final String type;
    public boolean clicked;
    public boolean requested;
    public float impressionData;
    public int firstQuartile;
    public int midpoint;
    public int thirdQuartile;
    public HashMap timings;
    public SegmentCallbacks segmentCallbacks;
    public ArrayDeque trackers;

    /** The last int is the minifier's class id. */
    public AdSession(String sid, long id, long startDate, int durationSec, String type, int classId) {
        this.sid = sid;
        this.id = id;
        this.startDate = startDate;
        this.type = type;
        this.start = startDate;
        this.end = startDate + durationSec * 1000L;
        this.impressionData = durationSec;
    }

    public long getStartTime() {
        return start;
    }

    /** Hands the event to the session listeners (the OM provider) for this break. */
    public void track(TrackingEvent event, long offsetMs) {
        if (event == TrackingEvent.CLICK) {
            clicked = true;
        }
        if (segmentCallbacks != null) {
            for (Object listener : new ArrayList(segmentCallbacks.listeners)) {
                if (listener instanceof SegmentSessionListener) {
                    ((SegmentSessionListener) listener).onSessionEvent(event, this);
                }
            }
        }
    }

    public void refresh() {
    }

    public void release() {
        if (trackers != null) {
            trackers.clear();
        }
    }

    public void dispose() {
        release();
    }
}
