package app.tracking;

import android.view.View;
import measurement.AdSessionContext;

/** Stand-in for the ad-insertion SDK's per-ad OM session bundle (context, OM session, events, media events, player, ad view) (the SDK is served by no registry): only the members the app's code uses. */
public final class TrackingSession {
    public AdSessionContext context;
    public Object tracker;
    public Object valvaBex;
    public Object mediaEvents;
    public Object playerHolder;
    public View adView;
}
