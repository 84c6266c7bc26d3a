/*
 * Publishes media events to the session's publisher; unlike the OM SDK, it checks neither duration
 * nor volume ranges.
 */
package app.omid.media;

import app.omid.OmidAdSession;
import app.omid.json.JsonHelper;
import app.omid.types.PlayerMode;
import app.util.ViewFinder;
import org.json.JSONObject;

/** Stand-in for the Open Measurement SDK's MediaEvents (the OM SDK is served by no registry): only the members the app's code uses. */
public final class MediaEventsTracker {
    public final Object adSession;

    public MediaEventsTracker(OmidAdSession adSession) {
        this.adSession = adSession;
    }

    public void start(float duration, float volume) {
        publish("start", "duration", duration, volume);
    }

    public void setPlayerState(PlayerMode state) {
        publish("playerStateChange", "state", state.name().toLowerCase(), null);
    }

    public void setVolume(float volume) {
        publish("volumeChange", null, null, volume);
    }

    private void publish(String event, String key, Object value, Float volume) {
        OmidAdSession session = (OmidAdSession) adSession;
        ViewFinder.checkSession(session);
        JSONObject data = new JSONObject();
        if (key != null) {
            JsonHelper.put(data, key, value);
        }
        if (volume != null) {
            JsonHelper.put(data, "mediaPlayerVolume", volume);
        }
        session.publisher.publish(data, event);
    }
}
