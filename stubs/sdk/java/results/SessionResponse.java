package results;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad-insertion SDK's answer to a load request (the SDK is served by no registry): only the members the app's code uses. */
public final class SessionResponse {
    public final String adId;
    public final Map resources = new HashMap();

    /** The int is the minifier's class id. */
    public SessionResponse(String adId, int classId) {
        this.adId = adId;
    }
}
