package omid;

import app.omid.events.ValvaBexTracker;
import app.valvabex.AdSession;
import app.valvabex.AdSessionTracker;
import app.valvabex.TrackingEvent;
import java.util.Iterator;
import validation.ViewFinder;

/**
 * What OmidProvider posts for a tracking event: sets up one OM session per tracker of the break,
 * then forwards the event. The same body is case 16 of the merged lambda class
 * app.tasks.RunnableTask.
 */
public final class OmSessionTask implements Runnable {
    public final OmidProvider provider;
    public final AdSession session;
    public final TrackingEvent event;

    public OmSessionTask(OmidProvider provider, AdSession session, TrackingEvent event) {
        this.provider = provider;
        this.session = session;
        this.event = event;
    }

    @Override
    public void run() {
        OmidProvider omidProvider = this.provider;
        AdSession session = this.session;
        TrackingEvent  trackingEvent = this.event;
        omidProvider.getClass();
        // Nothing happens, not even event tracking, unless the OM SDK is active; the same
        // flag is rechecked at setup.
        if(activation.OmSdkActivation.state.a) {
            AdSession currentSession = omidProvider.session;

            // A session with a new id replaces the stored one. Trackers of the old session
            // that hold an adSession get OMSDK_SESSION_FINISHED for that old session.
            // The same id keeps the stored session.
            if (currentSession == null || currentSession.id != session.id) {
                if (currentSession != null && currentSession.trackers != null) {
                    Iterator oldTrackers = currentSession.trackers.iterator();
                    while (oldTrackers.hasNext()) {
                        AdSessionTracker oldTracker = (AdSessionTracker) oldTrackers.next();
                        if (oldTracker.session != null)
                            oldTracker.track(TrackingEvent.OMSDK_SESSION_FINISHED, currentSession);
                    }
                }

                omidProvider.session = session;
            }
            // Tracker states: 1 starts setup, 2 means setting up, 3 means set up, 4 means
            // failed. State 4 is skipped entirely. Every other tracker, including one that
            // fails during this pass, gets trackingEvent.
            if (session.trackers != null) {
                Iterator trackers = session.trackers.iterator();
                while (trackers.hasNext()) {
                    AdSessionTracker tracker = (AdSessionTracker) trackers.next();
                    int trackerState = tracker.state;
                    if (trackerState != 4) {
                        if (trackerState == 1) {
                            // Marked 2 before setup so the check below can tell whether
                            // this run still owns the tracker.
                            tracker.state = 2;
                            try {
                                measurement.AdSessionContext adSessionContext = omidProvider.createAdSession(tracker);
                                measurement.AdSessionConfiguration configuration = new measurement.AdSessionConfiguration();
                                if (!activation.OmSdkActivation.state.a) {
                                    throw new IllegalStateException("Method called before OM SDK activation");
                                }
                                ViewFinder.checkNotNull(adSessionContext, "AdSessionContext is null");
                                app.omid.OmidAdSession adSession = new app.omid.OmidAdSession(configuration, adSessionContext);
                                app.tracking.TrackingSession trackingSession = new app.tracking.TrackingSession();
                                trackingSession.tracker = adSession;
                                trackingSession.context = adSessionContext;
                                // If the tracker already has an adSession or its state
                                // moved off 2, the new session is emptied. Its tracker is then null,
                                // so the tracker ends at 4.
                                if (tracker.session != null || tracker.state != 2) {
                                    trackingSession.tracker = null;
                                    trackingSession.context = null;
                                } else {
                                    tracker.session = trackingSession;
                                }


                                Object omSession = trackingSession.tracker;
                                if (omSession != null && tracker.state == 2) {
                                    if (trackingSession.valvaBex == null || trackingSession.mediaEvents == null) {
                                        app.omid.OmidAdSession omAdSession = (app.omid.OmidAdSession) omSession;
                                        ViewFinder.checkNotNull(omAdSession, "AdSession is null");
                                        // Only one ValvaBex is allowed per AdSession; a
                                        // second attempt throws and is caught below, leaving
                                        // state 4.
                                        if (omAdSession.publisher.adEvents != null) {
                                            throw new IllegalStateException("ValvaBex already exists for AdSession");
                                        }
                                        ViewFinder.checkNotFinished(omAdSession);
                                        ValvaBexTracker valvaBexTracker = new ValvaBexTracker(omAdSession);
                                        omAdSession.publisher.adEvents = valvaBexTracker;
                                        trackingSession.valvaBex = valvaBexTracker;
                                        trackingSession.mediaEvents = new app.omid.media.MediaEventsTracker(omAdSession);
                                        // The ad view is registered and obstructions added
                                        // before start() and before loaded() is sent through
                                        // valvaBexTracker.
                                        views.AdViewHolder adViewHolder = (views.AdViewHolder) omidProvider.adView.A;
                                        trackingSession.playerHolder = adViewHolder.player;
                                        trackingSession.adView = adViewHolder.view;
                                        omAdSession.registerAdView(adViewHolder.view);
                                        omidProvider.registerObstructions(trackingSession);
                                        omAdSession.start();
                                        measurement.VastProperties properties = new measurement.VastProperties(null);
                                        valvaBexTracker.loaded(properties);
                                        // If the condition above is false, the tracker stays
                                        // at 2.
                                        tracker.state = 3;
                                    }
                                } else {
                                    tracker.state = 4;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                tracker.state = 4;
                            }

                        }
                        tracker.track(trackingEvent, session);
                    }

                }
            }
        }
    }
}
