package tasks;

import app.ads.player.AdBreakController;
import app.valvabex.AdSession;
import app.valvabex.TrackingEvent;
import player.adapter.Media3PlayerAdapter;

/** Stand-in for the ad-insertion SDK's playhead poller of the player adapter: every 500 ms it finds the break under the playhead, makes it current and tracks its impression, start, quartiles and completion (the SDK is served by no registry): only the members the app's code uses. */
public final class IndexedRunnable implements Runnable {
    public final Media3PlayerAdapter adapter;

    /** The int is the minifier's class id. */
    public IndexedRunnable(Media3PlayerAdapter adapter, int classId) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        AdBreakController controller = adapter.session;
        if (controller != null) {
            long position = adapter.getPosition();
            AdSession current = controller.findBreakAt(position);
            controller.currentBreak = current;
            if (current != null) {
                long seconds = (position - current.start) / 1000L;
                once(controller, current, TrackingEvent.IMPRESSION, position);
                once(controller, current, TrackingEvent.START, position);
                if (seconds >= current.firstQuartile) {
                    once(controller, current, TrackingEvent.FIRST_QUARTILE, position);
                }
                if (seconds >= current.midpoint) {
                    once(controller, current, TrackingEvent.MID_POINT, position);
                }
                if (seconds >= current.thirdQuartile) {
                    once(controller, current, TrackingEvent.THIRD_QUARTILE, position);
                }
                if (current.end - position <= 500L) {
                    once(controller, current, TrackingEvent.COMPLETED, position);
                }
            }
        }
        adapter.handler.postDelayed(this, 500L);
    }

    /** Each milestone goes out once per break; the break's timings remember it. */
    private static void once(AdBreakController controller, AdSession session, TrackingEvent event, long position) {
        if (session.timings == null || session.timings.put(event, position) == null) {
            controller.track(event, position);
        }
    }
}
