package validation;

import app.omid.OmidAdSession;

/** Stand-in for the Open Measurement SDK's preconditions (the OM SDK is served by no registry): only the members the app's code uses. */
public final class ViewFinder {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** A session that is finished cannot take new event publishers. */
    public static void checkNotFinished(OmidAdSession session) {
        if (session.closed) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
