package omid;

import android.view.View;
import app.omid.events.ValvaBexTracker;
import app.valvabex.AdSession;
import app.valvabex.AdSessionTracker;
import app.valvabex.TrackingEvent;
import java.util.Iterator;
import validation.ViewFinder;

/**
 * What OmidProvider posts for a tracking event: sets up one OM session per tracker of the break,
 * then forwards the event. The same body is case 16 of the merged lambda class
 * app.tasks.RunnableTask, which waits in src/pending with the merged library lambdas it holds.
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
                    Iterator iterator2 = currentSession.trackers.iterator();
                    while (iterator2.hasNext()) {
                        AdSessionTracker adSessionData = (AdSessionTracker)iterator2.next();
                        if (adSessionData.session != null)
                            adSessionData.track(TrackingEvent.OMSDK_SESSION_FINISHED, currentSession);
                    }
                }

                omidProvider.session = session;
            }
            // Tracker states: 1 starts setup, 2 means setting up, 3 means set up, 4 means
            // failed. State 4 is skipped entirely. Every other tracker, including one that
            // fails during this pass, gets trackingEvent.
            if (session.trackers != null) {
                Iterator iterator = session.trackers.iterator();
                while (iterator.hasNext()) {
                    AdSessionTracker adSessionData = (AdSessionTracker) iterator.next();
                    int adState = adSessionData.state;
                    if (adState != 4) {
                        if (adState == 1) {
                            // Marked 2 before setup so the check below can tell whether
                            // this run still owns the tracker.
                            adSessionData.state = 2;
                            try {
                                measurement.AdSessionContext adSessionContext = omidProvider.createAdSession(adSessionData);
                                measurement.AdSessionConfiguration verificationScriptResource = new measurement.AdSessionConfiguration();
                                if (!activation.OmSdkActivation.state.a) {
                                    throw new IllegalStateException("Method called before OM SDK activation");
                                }
                                ViewFinder.checkNotNull(adSessionContext, "AdSessionContext is null");
                                app.omid.OmidAdSession adSessionImplement = new app.omid.OmidAdSession(verificationScriptResource, adSessionContext);
                                app.tracking.TrackingSession omidAdSession = new app.tracking.TrackingSession();
                                omidAdSession.tracker = adSessionImplement;
                                omidAdSession.context = adSessionContext;
                                // If the tracker already has an adSession or its state
                                // moved off 2, the new session is emptied. b is then null,
                                // so the tracker ends at 4.
                                if (adSessionData.session != null || adSessionData.state != 2) {
                                    omidAdSession.tracker = null;
                                    omidAdSession.context = null;
                                } else {
                                    adSessionData.session = omidAdSession;
                                }


                                Object omidAdSession3 = omidAdSession.tracker;
                                if ((app.omid.OmidAdSession) omidAdSession3 != null && adSessionData.state == 2) {
                                    Object customValvaBexWrapper = omidAdSession.valvaBex;
                                    if ((ValvaBexTracker) customValvaBexWrapper == null || (app.omid.media.MediaEventsTracker) omidAdSession.mediaEvents == null) {
                                        app.omid.OmidAdSession adSessionImpl = (app.omid.OmidAdSession) omidAdSession3;
                                        ViewFinder.checkNotNull(adSessionImpl, "AdSession is null");
                                        // Only one ValvaBex is allowed per AdSession; a
                                        // second attempt throws and is caught below, leaving
                                        // state 4.
                                        if (adSessionImpl.publisher.adEvents != null) {
                                            throw new IllegalStateException("ValvaBex already exists for AdSession");
                                        }
                                        ViewFinder.checkNotFinished(adSessionImpl);
                                        ValvaBexTracker valvaBexImpl = new ValvaBexTracker(adSessionImpl);
                                        adSessionImpl.publisher.adEvents = valvaBexImpl;
                                        omidAdSession.valvaBex = valvaBexImpl;
                                        omidAdSession.mediaEvents = new app.omid.media.MediaEventsTracker((app.omid.OmidAdSession) omidAdSession.tracker);
                                        // The ad view is registered and obstructions added
                                        // before start() and before loaded() is sent through
                                        // valvaBexImpl.
                                        views.AdViewHolder adViewWrapper = (views.AdViewHolder) omidProvider.adView.A;
                                        omidAdSession.playerHolder = adViewWrapper.player;
                                        omidAdSession.adView = (View) adViewWrapper.view;
                                        ((app.omid.OmidAdSession) omidAdSession.tracker).registerAdView((View) adViewWrapper.view);
                                        omidProvider.registerObstructions(omidAdSession);
                                        ((app.omid.OmidAdSession) omidAdSession.tracker).start();
                                        measurement.VastProperties properties = new measurement.VastProperties(null);
                                        ((ValvaBexTracker) omidAdSession.valvaBex).loaded(properties);
                                        // If the condition above is false, the tracker stays
                                        // at 2.
                                        adSessionData.state = 3;
                                    }
                                } else {
                                    adSessionData.state = 4;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                adSessionData.state = 4;
                            }

                        }
                        adSessionData.track(trackingEvent, session);
                    }

                }
            }
        }
        return;
    }
}
