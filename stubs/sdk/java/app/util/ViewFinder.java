package app.util;

import app.omid.OmidAdSession;

/** Stand-in for the Open Measurement SDK's session preconditions (the OM SDK is served by no registry): only the members the app's code uses. */
public final class ViewFinder {
    public static void checkSession(OmidAdSession session) {
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        if (session.closed) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
