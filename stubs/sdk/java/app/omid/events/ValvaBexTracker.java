package app.omid.events;

import app.omid.OmidAdSession;
import app.util.ViewFinder;
import measurement.VastProperties;

/** Stand-in for the Open Measurement SDK's AdEvents (the OM SDK is served by no registry): only the members the app's code uses. */
public final class ValvaBexTracker {
    public final OmidAdSession adSession;

    public ValvaBexTracker(OmidAdSession adSession) {
        this.adSession = adSession;
    }

    public void reportImpression() {
        ViewFinder.checkSession(adSession);
        adSession.publisher.publish(null, "impression");
    }

    public void loaded(VastProperties properties) {
        adSession.publisher.publish(null, "loaded");
    }
}
