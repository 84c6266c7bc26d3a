package app.omid;

import android.view.View;
import java.util.ArrayList;
import measurement.AdSessionContext;
import measurement.ObstructionTracker;
import org.json.JSONObject;

/** Stand-in for the Open Measurement SDK's AdSession (registered view, start, finish, the state publisher with its AdEvents slot) (the OM SDK is served by no registry): only the members the app's code uses. */
public final class OmidAdSession extends ObstructionTracker {
    public final AdSessionContext context;
    public final Publisher publisher = new Publisher();
    public View adView;
    public boolean started;

    public OmidAdSession(Object configuration, AdSessionContext context) {
        this.context = context;
    }

    public void registerAdView(View view) {
        adView = view;
    }

    public void start() {
        started = true;
    }

    public void finish() {
        closed = true;
        adView = null;
    }

    /** The session's state publisher: its AdEvents, and the events it was told, in order. */
    public static final class Publisher {
        public Object adEvents;
        public final ArrayList<String> events = new ArrayList<>();

        public void publish(JSONObject data, String event) {
            events.add(data == null ? event : event + " " + data);
        }
    }
}
