/*
 * Turns ad playback events into OMID reports on the current TrackingSession. Impressions and
 * quartiles go through the session's media events tracker and OmidAdSession publisher, mute and
 * volume changes through setVolume, and fullscreen through setPlayerState. Milestones from
 * IMPRESSION through COMPLETED are recorded in trackedEvents and reported at most once. IMPRESSION
 * is forced ahead of the first other event except session finish. The state field gates every
 * call, and finished stops all events but OMSDK_SESSION_FINISHED. Impression and completion post
 * SessionTask runs that later finish the OMID session and clear session.
 */
package app.valvabex;

import android.os.Handler;
import android.os.Looper;

import app.core.Services;
import androidx.media3.common.Player;
import app.omid.OmidAdSession;
import app.omid.events.ValvaBexTracker;
import app.omid.json.JsonHelper;
import app.omid.media.MediaEventsTracker;
import app.omid.types.InteractionKind;
import app.omid.types.PlayerMode;
import app.player.PlayerHolder;
import logging.Logger2;
import app.tracking.TrackingSession;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdSessionTracker {

    public final String name;

    public final String version;

    public final List resources;

    /**
     * Runs on the main looper and only carries the completion task, so removeCallbacks on it can
     * cancel that task.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Read only in track: 2 re-posts the call every 100 ms, 3 lets it through, and any other
     * value, including the starting 1, drops the event.
     */
    public int state = 1;

    public TrackingSession session;

    /**
     * Milestones already seen; a listed event is ignored on any later call.
     */
    public final ArrayList trackedEvents = new ArrayList();

    /**
     * Set by COMPLETED and by SessionTask action 0; once true, only OMSDK_SESSION_FINISHED passes
     * the first check.
     */
    public boolean finished = false;

    /**
     * The pending completion task, kept so OMSDK_SESSION_FINISHED can remove it.
     */
    public SessionTask finishTask;

    public AdSessionTracker(String name, String version, List resources) {
        this.name = name;
        this.version = version;
        this.resources = resources;
    }

    public final void track(TrackingEvent event, AdSession adSession) {
        ArrayList trackedEvents = this.trackedEvents;
        if (trackedEvents.indexOf(event) < 0 && (!this.finished || event == TrackingEvent.OMSDK_SESSION_FINISHED)) {
            int state = this.state;
            // The retry runs before anything is recorded, so the event still counts as new when it
            // comes back; new Handler() binds to the calling thread's looper.
            if (state == 2) {
                // Tries again shortly
                new Handler().postDelayed(() -> track(event, adSession), 100L);
                return;
            }
            if (state != 3) {
                return;
            }
            TrackingEvent impression = TrackingEvent.IMPRESSION;
            // The recursive call records IMPRESSION, so the impression is reported once and always
            // before the first other event; finishing a session reports none.
            if (event != impression && event != TrackingEvent.OMSDK_SESSION_FINISHED && !trackedEvents.contains(impression)) {
                track(impression, adSession);
            }
            // Only these seven milestones are recorded, so clicks, mute, pause and the rest are
            // reported on every call.
            switch (event) {
                case IMPRESSION:
                case CREATIVE_VIEW:
                case START:
                case FIRST_QUARTILE:
                case MID_POINT:
                case THIRD_QUARTILE:
                case COMPLETED:
                    trackedEvents.add(event);
                    break;
                default:
                    break;
            }
            // Recording above happens even with no session, in which case nothing is reported.
            TrackingSession session = this.session;
            if (session != null) {
                MediaEventsTracker mediaEvents = (MediaEventsTracker) session.mediaEvents;
                String message;
                // Any exception thrown while reporting is logged with an "OMID - " prefix and
                // swallowed; the event stays recorded.
                try {
                    switch (event) {
                        case IMPRESSION:
                            ((ValvaBexTracker) this.session.valvaBex).reportImpression();
                            // Media tracking starts with the impression data and the player's
                            // current volume; this case logs its own line and returns before the
                            // shared log.
                            mediaEvents.start(adSession.impressionData, ((Player) ((PlayerHolder) this.session.playerHolder).player).getVolume());
                            ((Logger2) Services.logger).info("OMID - Impression");
                            // Finishes the session after 20 minutes
                            new Handler().postDelayed(new SessionTask(this, 0), 1200000L);
                            // The 20-minute task is posted on a new Handler and not stored in
                            // finishTask, so OMSDK_SESSION_FINISHED does not remove it.
                            return;
                        case FULLSCREEN:
                            mediaEvents.setPlayerState(PlayerMode.FULLSCREEN);
                            message = "OMID - Fullscreen";
                            break;
                        case FIRST_QUARTILE: {
                            Object omidSession = mediaEvents.adSession;
                            // Each quartile, pause and resume publish is preceded by
                            // ViewFinder.checkSession on the same OmidAdSession, and sends no data
                            // object.
                            ViewFinder.checkSession((OmidAdSession) omidSession);
                            ((OmidAdSession) omidSession).publisher.publish(null, "firstQuartile");
                            message = "OMID - First Quartile";
                            break;
                        }
                        case MID_POINT: {
                            Object omidSession = mediaEvents.adSession;
                            ViewFinder.checkSession((OmidAdSession) omidSession);
                            ((OmidAdSession) omidSession).publisher.publish(null, "midpoint");
                            message = "OMID - MidPoint";
                            break;
                        }
                        case THIRD_QUARTILE: {
                            Object omidSession = mediaEvents.adSession;
                            ViewFinder.checkSession((OmidAdSession) omidSession);
                            ((OmidAdSession) omidSession).publisher.publish(null, "thirdQuartile");
                            message = "OMID - Third Quartile";
                            break;
                        }
                        case COMPLETED: {
                            // Set before publishing, so even if the publish throws, later events
                            // other than session finish are dropped.
                            this.finished = true;
                            Object omidSession = mediaEvents.adSession;
                            ViewFinder.checkSession((OmidAdSession) omidSession);
                            ((OmidAdSession) omidSession).publisher.publish(null, "complete");
                            ((Logger2) Services.logger).info("OMID - Completed");
                            // Completion finishes the session one second later on the main handler
                            // through SessionTask action 1, which clears session.
                            this.handler.postDelayed(this.finishTask = new SessionTask(this, 1), 1000L);
                            return;
                        }
                        case CLICK: {
                            InteractionKind kind = InteractionKind.CLICK;
                            Object omidSession = mediaEvents.adSession;
                            ViewFinder.checkSession((OmidAdSession) omidSession);
                            JSONObject object = new JSONObject();
                            // The click goes out as an adUserInteraction with interactionType set
                            // to InteractionKind.CLICK.
                            JsonHelper.put(object, "interactionType", kind);
                            ((OmidAdSession) omidSession).publisher.publish(object, "adUserInteraction");
                            message = "OMID - Click";
                            break;
                        }
                        case MUTE:
                            // Mute reports volume 0, while unmute and volume change report
                            // whatever volume the player has now.
                            mediaEvents.setVolume(0.0F);
                            message = "OMID - Mute";
                            break;
                        case UNMUTE:
                            mediaEvents.setVolume(((Player) ((PlayerHolder) this.session.playerHolder).player).getVolume());
                            message = "OMID - Unmute";
                            break;
                        case PAUSE: {
                            Object omidSession = mediaEvents.adSession;
                            ViewFinder.checkSession((OmidAdSession) omidSession);
                            ((OmidAdSession) omidSession).publisher.publish(null, "pause");
                            message = "OMID - Pause";
                            break;
                        }
                        case RESUME: {
                            Object omidSession = mediaEvents.adSession;
                            ViewFinder.checkSession((OmidAdSession) omidSession);
                            ((OmidAdSession) omidSession).publisher.publish(null, "resume");
                            message = "OMID - Resume";
                            break;
                        }
                        case EXIT_FULLSCREEN:
                            mediaEvents.setPlayerState(PlayerMode.NORMAL);
                            message = "OMID - Exit Fullscreen";
                            break;
                        case VOLUME_CHANGED:
                            mediaEvents.setVolume(((Player) ((PlayerHolder) this.session.playerHolder).player).getVolume());
                            message = "OMID - Volume Changed "
                                    + ((Player) ((PlayerHolder) this.session.playerHolder).player).getVolume();
                            break;
                        case OMSDK_SESSION_FINISHED: {
                            ((Logger2) Services.logger).info("OMID - OmSDK Session Finished");
                            // Finishes the OMID session right away and cancels any pending
                            // completion task, but leaves session and finished as they are.
                            TrackingSession current = this.session;
                            if (current != null) {
                                ((OmidAdSession) current.tracker).finish();
                            }
                            SessionTask finishTask = this.finishTask;
                            if (finishTask != null) {
                                this.handler.removeCallbacks(finishTask);
                            }
                            return;
                        }
                        // PENDING, REQUESTED, CREATIVE_VIEW, START, REPLAY, STOP, SKIP, CLICK_URL
                        // and CLICK_THROUGH report nothing; CREATIVE_VIEW and START are still
                        // recorded and still pull in the impression.
                        default:
                            return;
                    }
                    ((Logger2) Services.logger).info(message);
                } catch (Exception e) {
                    ((Logger2) Services.logger).error("OMID - " + e.getMessage());
                }
            }
        }
    }
}
