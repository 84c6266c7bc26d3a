package sdkcore;

import adview.AdViewHolder;
import app.ads.id.ExecutorProvider;
import app.ads.player.SessionInfo;
import appinfo.AppInfo;
import exo.ExoPlayerController;
import java.util.ArrayList;
import loading.LoadRequest;
import omid.OmidProvider;
import player.adapter.Media3PlayerAdapter;
import results.ResultCallback;
import sdkconfig.SdkBuilder;
import segments.SegmentListener;
import sessions.SessionManager;
import tracking.TrackingSettings;

/** Stand-in for the ad-insertion SDK's client: it wires the player adapter, the break controller and the OM provider to the app's player (the SDK is served by no registry): only the members the app's code uses. */
public final class SdkClient {
    public final SdkBuilder builder;
    public final SessionManager state = new SessionManager();
    public final AppInfo partner;
    public final AdViewHolder viewHolder = new AdViewHolder();
    public final views.AdViewHolder config = new views.AdViewHolder();
    public String cachedId;
    public OmidProvider omidProvider;

    /** The int is the minifier's class id. */
    public SdkClient(SdkBuilder builder, int classId) {
        this.builder = builder;
        this.partner = builder.partner;
        viewHolder.rootView = builder.playerView;
        views.AdViewHolder inner = new views.AdViewHolder();
        inner.holder = builder.playerView;
        config.holder = inner;
        config.view = builder.playerView;
        config.player = new ExoPlayerController(builder.player);
        config.obstructions = new ArrayList();
        config.omidProvider = "limited";
        config.A = config;
        state.config = ExecutorProvider.executor;
        state.environment = new SessionInfo();
        state.environment.enabled = true;
        state.environment.tracker = new TrackingSettings();
        state.options = viewHolder;
    }

    /** Starts ad tracking for an ad stream: a player adapter for its URL and the OM provider. */
    public void startTracking(String url) {
        for (SegmentListener listener : state.segmentCallbacks.getCallbacks()) {
            listener.onSourceRequested(url);
        }
        if (state.adapter != null) {
            state.adapter.handler.removeCallbacks(state.adapter.retryRunnable);
            ((ExoPlayerController) config.player).clear();
        }
        if (state.controller != null) {
            state.controller.release();
            state.controller = null;
        }
        state.adapter = new Media3PlayerAdapter(config, state, url);
        if (omidProvider == null) {
            omidProvider = new OmidProvider(config, state.segmentCallbacks);
            LoadRequest request = new LoadRequest();
            request.adId = url;
            request.callback = (ResultCallback) response -> SessionManager.logger.info("OM provider loaded");
            omidProvider.activateAndLoad(request);
        }
    }
}
