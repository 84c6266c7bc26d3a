/*
 * Drives one Open Measurement session for an ad view: it activates the OM SDK, hands script
 * loading to OmidTask, builds the session context, registers friendly obstructions and forwards
 * tracking events. Loading is split across threads: activateAndLoad starts a background OmidTask,
 * which stores scriptContent and then, on the main-thread handler, sets partner and registers this
 * object with sessionManager. createAdSession checks both of those fields, so it must run after
 * that load has reported success. Tracking and finish events are posted to the same handler as
 * OmSessionTask runnables, and finishSession undoes the listener registration and clears session
 * and partner.
 */
package omid;


import player.PlayerEvent;

import diagnostics.SdkLog;

import validation.ViewFinder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import measurement.AdSessionContext;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.valvabex.AdSession;
import app.valvabex.AdSessionTracker;
import app.valvabex.EncodingConstants;
import app.valvabex.TrackingEvent;

import logging.Logger2;


import views.AdViewHolder;

import app.tracking.TrackingSession;

import activation.ActivationState;

import partner.Partner;

import segments.SegmentCallbacks;
import segments.SegmentListener;
import segments.SegmentSessionListener;

import loading.LoadRequest;

import results.OmidResource;
import results.ResultCallback;
import results.SessionEvents;
import results.SessionResponse;

import androidx.core.os.HandlerCompat;

import logs.Logger;

import activation.OmSdkActivation;

import measurement.CreativeOwner;
import measurement.ObstructionPurpose;
import measurement.ObstructionTracker;
import measurement.VerificationScriptResource;

import runtime.FriendlyObstruction;
import runtime.FriendlyObstructionList;
import runtime.OmSdkRuntime;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class OmidProvider implements SessionEvents, SegmentSessionListener, SegmentListener {
    public final AdViewHolder adView;
    /**
     * Current session, read by the obstruction methods and cleared by finishSession; while it is
     * null, adding or removing an obstruction only changes the holder's list.
     */
    public AdSession session;
    /**
     * Set by OmidTask's second step and cleared by finishSession; createAdSession checks that it
     * is not null.
     */
    public Partner partner;
    /**
     * JavaScript text stored by OmidTask's first step on a background thread and read later by
     * createAdSession.
     */
    public String scriptContent;
    public final SegmentCallbacks sessionManager;
    /**
     * Bound to the main looper; every OmSessionTask and the second OmidTask step run through it.
     */
    public final Handler handler;

    public OmidProvider(AdViewHolder adViewHolder, SegmentCallbacks segmentManager) {
        this.adView = adViewHolder;
        this.sessionManager = segmentManager;
        Looper looper = Looper.getMainLooper();
        // createAsync gives a handler whose messages are asynchronous, so posted tasks are not
        // held back by synchronization barriers on the main looper.
        this.handler = HandlerCompat.createAsync(looper);
        String key = (String) adViewHolder.omidProvider;
        // After this lookup, the inner holder is pointed back at this provider.
        AccessMode mode = (AccessMode) AccessMode.byValue.get(key);
        ((AdViewHolder) adViewHolder.holder).omidProvider = this;
    }

    /**
     * Debug-logs an add or remove with the view's tag, which prints as null when the view has no
     * tag.
     */
    public static void logObstruction(View view, String action) {
        String msg = new StringBuilder("Friendly obstruction ").append(action).append(". TAG: ").append(view.getTag()).toString();
        Log.d("OmidProvider", msg);
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final void activateAndLoad(LoadRequest loadRequest) {
        try {
            // state is read once, but the same object is tested again after activate, so the
            // second test sees the outcome of activation.
            ActivationState state = OmSdkActivation.state;
            if (!state.a) {
                // The context for activation comes from the view held two holder levels down.
                View view = (View) ((AdViewHolder)this.adView.holder).holder;
                Context context = view.getContext();
                OmSdkActivation.activate(context);
                // If activation did not take, the throw below lands in the catch, which reports
                // failure instead of starting a load.
                if (state.a) {
                    OmSdkRuntime.runtime.start();
                    Logger logger = SdkLog.logger;
                    ((Logger2) logger).info("OmidProvider: activated");
                } else {
                    throw new IllegalStateException("Method called before OM SDK activation");
                }
            } else {
                Logger logger = SdkLog.logger;
                ((Logger2) logger).info("OmidProvider: already active");
            }
            // A new single-thread executor runs step 0 of OmidTask, so script loading stays off
            // the calling thread; the request's callback is answered later by that task.
            Executors.newSingleThreadExecutor().execute(new OmidTask(this, this, loadRequest, 0));
        } catch (Exception exception) {
            exception.printStackTrace();
            Logger logger = SdkLog.logger;
            String message = "OmidProvider: " + exception.getMessage();
            ((Logger2) logger).error(message);
            ((Logger2) SdkLog.logger).error("omidClient not available");
            SessionResponse response = new SessionResponse((String) loadRequest.adId, 0);
            OmidResource resource = new OmidResource("script loading error", false);
            response.resources.put("omid", resource);
            ((ResultCallback) loadRequest.callback).onResult(response);
        }
    }

    @Override
    public final void onPlayerStateChanged(PlayerEvent eventType) {
    }

    @Override
    public final void onSkip() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onVolume(PlayerEvent eventType) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onAdEvent(PlayerEvent eventType) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onVolumeChange(PlayerEvent eventType) {
    }

    @Override
    public final void onAdEnd(PlayerEvent eventType) {
    }

    @Override
    public final void finishSession() {
        // Unregistering first stops further segment callbacks from reaching this provider.
        SegmentCallbacks sessionManager = this.sessionManager;
        if (sessionManager != null) {
            sessionManager.listeners.remove(this);
        }
        if (this.session != null) {
            AdSession adSession = this.session;
            Handler handler = this.handler;
            TrackingEvent event = TrackingEvent.OMSDK_SESSION_FINISHED;
            // The task captures the session object itself, so clearing the field right after
            // posting does not affect the finish event.
            OmSessionTask task = new OmSessionTask(this, adSession, event);
            handler.post(task);
        }
        // With partner cleared, a new load must complete before createAdSession can pass its
        // checks again.
        this.session = null;
        this.partner = null;
    }

    @Override
    public final void finishSessionWithReason(String reason) {
        // Unlike finishSession, this posts the finish event but keeps session, partner and the
        // listener registration in place.
        if (this.session != null) {
            AdSession adSession = this.session;
            Handler handler = this.handler;
            TrackingEvent event = TrackingEvent.OMSDK_SESSION_FINISHED;
            OmSessionTask task = new OmSessionTask(this, adSession, event);
            handler.post(task);
        }
    }

    @Override
    public final void onSessionEvent(TrackingEvent trackingEvent, AdSession adSession) {
        Handler handler = this.handler;
        // Posting moves handling onto the main looper, in the order the events are posted.
        OmSessionTask task = new OmSessionTask(this, adSession, trackingEvent);
        handler.post(task);
    }

    /**
     * Registers obstructions on the given session's tracker: first each view in the holder's list,
     * then the views tagged c2aStandardContainer and singleAdTimerControl under the ad's root
     * view. All three use one rule: GONE (8) views are skipped, INVISIBLE (4) views become
     * NOT_VISIBLE and any other state, such as VISIBLE (0), becomes OTHER.
     */
    public final void registerObstructions(TrackingSession obstructionSession) {
        AdViewHolder viewHolder = this.adView;
        String tag = "singleAdTimerControl";
        String noVisTag = "c2aStandardContainer";
        List obstructions = (List)viewHolder.obstructions;
        ObstructionPurpose purpose;
        // A null list skips straight to the tagged views.
        if (obstructions != null) {
            Iterator iterator = obstructions.iterator();

            while (iterator.hasNext()) {
                View view = (View) iterator.next();

                int visibility = view.getVisibility();
                int goneVis = 8;
                if (visibility != goneVis) {
                    visibility = view.getVisibility();
                    int noVis = 4;
                    if (visibility == noVis) {
                        purpose = ObstructionPurpose.NOT_VISIBLE;
                    } else {
                        purpose = ObstructionPurpose.OTHER;
                    }

                    ObstructionTracker tracker = (ObstructionTracker)obstructionSession.tracker;
                    tracker.addObstruction(view, purpose);

                    logObstruction(view, "added");
                }
            }
        }

        // Both lookups search the root view's subtree; a tag that matches nothing yields null and
        // that view is skipped.
        View controlsView = ((View) ((AdViewHolder)this.adView.holder).holder).findViewWithTag(tag);
        View containerView = ((View) ((AdViewHolder)this.adView.holder).holder).findViewWithTag(noVisTag);
        // The container is registered before the controls view; neither is checked against the
        // list above, so a view found in both places is passed to addObstruction twice.
        if (containerView != null) {
            int visibility = containerView.getVisibility();
            int goneVis = 8;
            if (visibility != goneVis) {
                visibility = containerView.getVisibility();
                int noVis = 4;
                if (visibility == noVis) {
                    purpose = ObstructionPurpose.NOT_VISIBLE;
                } else {
                    purpose = ObstructionPurpose.OTHER;
                }
                ObstructionTracker tracker = (ObstructionTracker)obstructionSession.tracker;
                tracker.addObstruction(containerView, purpose);
                logObstruction(containerView, "added");
            }
        }
        if (controlsView != null) {
            int visibility = controlsView.getVisibility();
            int goneVis = 8;
            if (visibility != goneVis) {
                visibility = controlsView.getVisibility();
                int noVis = 4;
                if (visibility == noVis) {
                    purpose = ObstructionPurpose.NOT_VISIBLE;
                } else {
                    purpose = ObstructionPurpose.OTHER;
                }
                ObstructionTracker tracker = (ObstructionTracker)obstructionSession.tracker;
                tracker.addObstruction(controlsView, purpose);
                logObstruction(controlsView, "added");
            }
        }
    }

    /**
     * Returns null when the tracker has no resources; otherwise only the first resource is used,
     * and its supportedCharset string is parsed as the script URL, throwing MalformedURLException
     * if it is not a valid URL.
     */
    public final AdSessionContext createAdSession(AdSessionTracker adSessionTracker) throws MalformedURLException {
        AdSessionContext adSession = null;
        List verificationList = adSessionTracker.resources;
        if (verificationList != null && !verificationList.isEmpty()) {
            List verificationList2 = adSessionTracker.resources;
            String verificationResource = adSessionTracker.version;
            VerificationScriptResource resource;
            // Without a version the resource carries only the URL; with one, name must also be
            // non-empty or IllegalArgumentException is thrown.
            if (verificationResource == null) {
                EncodingConstants credArgs = (EncodingConstants) verificationList2.get(0);
                URL url = new URL(credArgs.supportedCharset);
                resource = new VerificationScriptResource(null, url, null);
            } else {
                EncodingConstants charset = (EncodingConstants) verificationList2.get(0);
                URL url = new URL(charset.supportedCharset);
                String vendor = adSessionTracker.name;
                if (TextUtils.isEmpty(vendor)) {
                    throw new IllegalArgumentException("VendorKey is null or empty");
                } else if (TextUtils.isEmpty(verificationResource)) {
                    throw new IllegalArgumentException("VerificationParameters is null or empty");
                } else {
                    resource = new VerificationScriptResource(vendor, url, verificationResource);
                }
            }

            String str = (String) this.adView.customReferenceData;

            Partner pt = this.partner;
            String js = this.scriptContent;
            List list = Collections.singletonList(resource);

            // These checks need OmidTask to have run both steps: step 0 sets scriptContent and
            // step 1 sets partner.
            ViewFinder.checkNotNull(pt, "Partner is null");
            ViewFinder.checkNotNull(js, "OM SDK JS script content is null");
            ViewFinder.checkNotNull(list, "VerificationScriptResources is null");

            CreativeOwner co = CreativeOwner.NATIVE;
            AdSessionContext adSession2 = new AdSessionContext();
            // The context is filled field by field: the resource list goes into d, a map keyed by
            // random UUIDs into e, the partner into b, the script text into a, NATIVE into h and
            // the holder's customReferenceData into g, while c and f stay null.
            ArrayList list2 = new ArrayList();
            adSession2.d = list2;
            HashMap hm = new HashMap();
            adSession2.e = hm;
            adSession2.b = pt;
            adSession2.c = null;
            adSession2.a = js;

            adSession2.h = co;

            ((ArrayList) adSession2.d).addAll(list);

            // With the single resource, e ends up with exactly one entry, a new random id mapped
            // to that resource, and the key differs on every call.
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                VerificationScriptResource r = (VerificationScriptResource) iterator.next();
                String uuid = UUID.randomUUID().toString();
                ((Map)adSession2.e).put(uuid, r);
            }
            adSession2.g = str;
            adSession2.f = null;
            adSession = adSession2;
        }
        return adSession;
    }

    @Override
    public final void update(Observable observable, Object data) {
    }

    /**
     * Does nothing until the OM SDK is active. The view is added to the holder's list so that
     * registerObstructions includes it for later sessions, then registered on each tracker of the
     * current session that has a tracking session.
     */
    public final void addFriendlyObstruction(View view, int friendlyObstructionType) {
        if (OmSdkActivation.state.a) {
            List obstructions = (List)this.adView.obstructions;
            if (obstructions != null) {
                // contains keeps the list free of duplicates when the same view is added twice.
                if (!obstructions.contains(view)) {
                    ((List)this.adView.obstructions).add(view);
                }
            }

            if (this.session != null) {
                AdSession adsession = this.session;

                if (adsession != null) {
                    ArrayDeque trackers = adsession.trackers;
                    if (trackers != null) {
                        Iterator iterator = trackers.iterator();

                        for (;;) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            AdSessionTracker adSessionTracker = (AdSessionTracker) iterator.next();
                            TrackingSession obstructionSession = adSessionTracker.session;
                            if (obstructionSession != null) {
                                ObstructionPurpose purpose;
                                // Type codes start at 1: for example type 3 gives 3 - 1 = 2 and so
                                // NOT_VISIBLE, while 1 gives VIDEO_CONTROLS, 2 OTHER, 4 CLOSE_AD
                                // and any other nonzero value OTHER. Type 0 ends in a
                                // NullPointerException, after the view has already been added to
                                // the holder's list.
                                if (friendlyObstructionType == 0) {
                                    throw null;
                                } else {
                                    switch(friendlyObstructionType - 1) {
                                        case 0 -> purpose = ObstructionPurpose.VIDEO_CONTROLS;
                                        case 1 -> purpose = ObstructionPurpose.OTHER;
                                        case 2 -> purpose = ObstructionPurpose.NOT_VISIBLE;
                                        case 3 -> purpose = ObstructionPurpose.CLOSE_AD;
                                        default -> purpose = ObstructionPurpose.OTHER;
                                    }
                                }
                                ObstructionTracker tracker = (ObstructionTracker)obstructionSession.tracker;
                                tracker.addObstruction(view, purpose);
                                logObstruction(view, "added");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until the OM SDK is active. Removes the view from the holder's list, then from
     * each open tracker of the current session, matching entries by reference identity against the
     * view each entry holds.
     */
    public final void removeFriendlyObstruction(View view) {
        if (OmSdkActivation.state.a) {
            List obstructions = (List)this.adView.obstructions;
            if (obstructions != null) {
                obstructions.remove(view);
            }

            AdSession adsession = this.session;
            if (adsession != null) {
                ArrayDeque trackers = adsession.trackers;

                if (trackers != null) {
                    Iterator iterator = trackers.iterator();
                    while (iterator.hasNext()) {
                        AdSessionTracker adSessionTracker = (AdSessionTracker) iterator.next();
                        TrackingSession obstructionSession = adSessionTracker.session;

                        if (obstructionSession != null) {
                            ObstructionTracker tracker = (ObstructionTracker)obstructionSession.tracker;

                            // Closed trackers are left untouched, but the removal is still logged
                            // for them.
                            if (!tracker.closed) {
                                FriendlyObstructionList list = tracker.friendlyObstructions;
                                // A null view is rejected only at this point, so when no tracker
                                // is open a null view passes without an exception.
                                if (view == null) {
                                    throw new IllegalArgumentException("FriendlyObstruction is null");
                                } else {
                                    ArrayList obstructions1 = (ArrayList)list.obstructions;

                                    Iterator iterator2 = obstructions1.iterator();
                                    FriendlyObstruction obstruction = null;

                                    // The do-while stops at the first entry whose stored view is
                                    // this exact object; if none matches, obstruction ends null
                                    // and the list is unchanged, so at most one entry is removed
                                    // per tracker.
                                    do {
                                        if (!iterator2.hasNext()) {
                                            obstruction = null;
                                            break;
                                        }

                                        obstruction = (FriendlyObstruction) iterator2.next();
                                    } while (obstruction.view.get() != view);

                                    if (obstruction != null) {
                                        obstructions1.remove(obstruction);
                                    }
                                }
                            }
                            // Logged once per tracker that has a tracking session, whether or not
                            // an entry was found.
                            logObstruction(view, "removed");
                        }
                    }
                }
            }
        }
    }
}
