package sessions;

import adview.AdViewHolder;
import app.ads.player.AdBreakController;
import app.ads.player.SessionInfo;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import logging.Logger2;
import player.adapter.Media3PlayerAdapter;
import segments.SegmentCallbacks;

/** Stand-in for the ad-insertion SDK's SDK state (one per client) (the SDK is served by no registry): only the members the app's code uses. */
public final class SessionManager {
    public static final Logger2 logger = new Logger2();
    public Media3PlayerAdapter adapter;
    public AdBreakController controller;
    public final SegmentCallbacks segmentCallbacks = new SegmentCallbacks();
    public ExecutorService config;
    public SessionInfo environment;
    public AdViewHolder options;
    public final ArrayDeque controllerStack = new ArrayDeque();
}
