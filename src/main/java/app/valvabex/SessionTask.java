/*
 * Runs delayed finishing work for an AdSessionTracker: action 0 comes from the impression timeout
 * and any other action from completion.
 */
package app.valvabex;

import app.omid.OmidAdSession;
import app.tracking.TrackingSession;

public final class SessionTask implements Runnable {

    public final AdSessionTracker tracker;

    public final int action;

    public SessionTask(AdSessionTracker tracker, int action) {
        this.action = action;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // The timeout acts only while a session exists, marking the tracker finished so
            // further events stop, then clearing session.
            case 0: {
                TrackingSession session = this.tracker.session;
                if (session != null) {
                    this.tracker.finished = true;
                    ((OmidAdSession) session.tracker).finish();
                    this.tracker.session = null;
                }
                return;
            }
            // Completion null-checks the OMID tracker before finishing and clears session even
            // when there is none.
            default: {
                TrackingSession session = this.tracker.session;
                if (session != null) {
                    OmidAdSession adSession = (OmidAdSession) session.tracker;
                    if (adSession != null) {
                        adSession.finish();
                    }
                }
                this.tracker.session = null;
                return;
            }
        }
    }
}
