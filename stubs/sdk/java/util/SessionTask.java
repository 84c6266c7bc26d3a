package util;

import app.valvabex.AdSession;

/** Stand-in for the ad-insertion SDK's ad-metadata fetch of a break (no ad metadata service here: it does nothing) (the SDK is served by no registry): only the members the app's code uses. */
public final class SessionTask implements Runnable {
    public final AdSession session;

    /** The int is the minifier's class id. */
    public SessionTask(AdSession session, String assetKey, AdSession target, String retrySec, int classId) {
        this.session = session;
    }

    @Override
    public void run() {
    }
}
