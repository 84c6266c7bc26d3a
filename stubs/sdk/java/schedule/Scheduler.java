package schedule;

import adview.AdViewHolder;
import app.ads.player.SessionInfo;

/** Stand-in for the ad-insertion SDK's break scheduler (held, unused) (the SDK is served by no registry): only the members the app's code uses. */
public final class Scheduler {
    /** The int is the minifier's class id. */
    public Scheduler(int classId, SessionInfo info, AdViewHolder holder) {
    }
}
