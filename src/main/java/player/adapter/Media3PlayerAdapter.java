/*
 * Bridges a Media3 player to ad tracking. It subscribes to the player's listener list and turns
 * volume, play-state and surface-size changes into tracking events on the current
 * AdBreakController. On its first metadata callback it builds that controller through
 * SessionManager and wires it to the holder's adapter; until `session` is set, every tracking call
 * is skipped. Each metadata callback also parses the HLS playlist's EXT-X-DATERANGE tags into
 * AdSession entries, drops duplicates by ID, queues the new ones in the controller's breaks deque
 * and hands each to the controller's executor as a SessionTask. Positions sent to tracking add the
 * playlist start offset to the player's position.
 */
package player.adapter;

import sessions.SessionManager;

import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.valvabex.AdSession;
import app.valvabex.TrackingEvent;
import app.ads.player.AdBreakController;
import app.ads.player.PlayerEventAdapter;
import app.player.listener.PlayerListener;
import app.player.listener.PlayerMode;
import logging.Logger2;

import views.AdViewHolder;

import tasks.IndexedRunnable;

import events.AdapterListener;

import exo.ExoPlayerController;

import androidx.media3.exoplayer.hls.HlsManifest;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import segments.SegmentCallbacks;
import segments.SegmentListener;

import util.Identifiers;
import util.SessionTask;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import enums.Ordinals;

import timeline.TimeSpan;

public final class Media3PlayerAdapter implements PlayerListener {
    public final AdViewHolder playerWrapper;
    public final SessionManager sessionHolder;
    public final String sessionName;

    /**
     * True after a zero volume was reported, so that UNMUTE is sent only after a mute.
     */
    public boolean muted = false;
    /**
     * Last known fullscreen state, so FULLSCREEN and EXIT_FULLSCREEN fire only on transitions; it
     * is seeded from the view size on the first metadata callback.
     */
    public boolean fullscreen = false;
    public boolean firstReady = true;
    /**
     * Null until controller setup wires it; every tracking call checks it first.
     */
    public AdBreakController session;
    /**
     * Playlist start time in milliseconds; it is reset to 0 whenever a metadata callback carries
     * null data.
     */
    public long programDateOffset = 0;

    /**
     * The no-argument Handler binds to the looper of the creating thread, so the adapter must be
     * built on a thread that has a Looper.
     */
    public final Handler handler = new Handler();
    /**
     * Posted once, from the constructor, with a 500 ms delay on handler.
     */
    public final IndexedRunnable retryRunnable = new IndexedRunnable(this, 17);

    /**
     * The player inside playerWrapper must be an ExoPlayerController wrapping a Media3 Player, or
     * the casts below throw ClassCastException. The constructor registers an AdapterListener
     * through addIfAbsent, sets the volume to full and schedules retryRunnable.
     */
    public Media3PlayerAdapter(AdViewHolder playerWrapper, SessionManager sessionHolder, String sessionName) {
        this.playerWrapper = playerWrapper;
        this.sessionHolder = sessionHolder;
        this.sessionName = sessionName;
        ((Logger2) SessionManager.logger).info("Adwave: Media3Adapter");
        ((CopyOnWriteArrayList) ((ExoPlayerController) playerWrapper.player).listeners).addIfAbsent(new AdapterListener(this));
        ((Player) ((ExoPlayerController) playerWrapper.player).player).setVolume(1.0f);
        handler.postDelayed(retryRunnable, 500);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        // Zero volume always reports MUTE. A positive volume after a mute reports UNMUTE and
        // clears the flag. Any other change, such as 0.5 to 0.8 while unmuted, reports
        // VOLUME_CHANGED.
        if (volume == 0) {
            if (session != null) {
                long position = getPosition();
                session.track(TrackingEvent.MUTE, position);
            }
            muted = true;
        } else if (muted && volume > 0) {
            if (session != null) {
                long position = getPosition();
                session.track(TrackingEvent.UNMUTE, position);
            }
            muted = false;
        } else {
            if (session != null) {
                long position = getPosition();
                session.track(TrackingEvent.VOLUME_CHANGED, position);
            }
        }
    }

    @Override
    public final void onIsPlayingChanged(final boolean isPlaying) {
        // Media3 also reports isPlaying as false while buffering or after playback ends, so those
        // states send PAUSE as well.
        if (isPlaying) {
            if (session != null) {
                long position = getPosition();
                session.track(TrackingEvent.RESUME, position);
            }
        } else {
            if (session != null) {
                long position = getPosition();
                session.track(TrackingEvent.PAUSE, position);
            }
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        // Only changes of state are tracked; for example, three fullscreen-sized callbacks in a
        // row send FULLSCREEN once.
        if (isFullscreenSize(width, height)) {
            if (!fullscreen) {
                fullscreen = true;
                if (session != null) {
                    long position = getPosition();
                    session.track(TrackingEvent.FULLSCREEN, position);
                }
            }
        } else {
            if (fullscreen) {
                fullscreen = false;
                if (session != null) {
                    long position = getPosition();
                    session.track(TrackingEvent.EXIT_FULLSCREEN, position);
                }
            }
        }
    }

    /**
     * Returns false in any mode other than Default. The surface shape is coded as 3 when wider
     * than tall, 2 when taller than wide and 4 when square, and Ordinals.ordinalOf maps that code
     * to the case used. Any case other than 1, 2 or 3 returns false.
     */
    public final boolean isFullscreenSize(int width, int height) {
        PlayerMode playerMode = this.playerWrapper.mode;

        if (playerMode != PlayerMode.Default) {
            return false;
        }

        int actualOrientation;
        if (width > height) {
            actualOrientation = 3;
        } else if (width < height) {
            actualOrientation = 2;
        } else {
            actualOrientation = 4;
        }

        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        switch (Ordinals.ordinalOf(actualOrientation)) {
            case 1:
                // Case 1 compares against the screen as reported when the screen is portrait and
                // swaps the screen sides otherwise; for example, on a 1080x2340 screen it needs a
                // width of at least 1080 and a height of at least 2340.
                if (screenWidth < screenHeight) {
                    return width >= screenWidth && height >= screenHeight;
                } else {
                    return width >= screenHeight && height >= screenWidth; // Swapped dimensions
                }

            case 2:
                // Case 2 works the other way round; on the same 1080x2340 screen it needs a width
                // of at least 2340 and a height of at least 1080.
                if (screenWidth < screenHeight) {
                    return width >= screenHeight && height >= screenWidth; // Swapped dimensions
                } else {
                    return width >= screenWidth && height >= screenHeight;
                }

            case 3:
                return (width >= screenWidth && height >= screenHeight);
        }
        return false;
    }


    @Override
    public final void onMetadata(Object data) {
        if (playerWrapper == null || playerWrapper.player == null) {
            return;
        }

        // The flag is cleared before setup, so setup is not attempted again even when the holder
        // has no adapter or the session name is empty.
        if (firstReady) {
            ((Logger2) SessionManager.logger).info("Adwave: readyCallback");
            firstReady = false;

            final SessionManager holder = this.sessionHolder;
            if (holder.adapter != null && sessionName != null && !sessionName.isEmpty()) {
                final String sessionId = Identifiers.fromName(sessionName);
                // The new controller becomes holder.controller and is also pushed on
                // controllerStack.
                holder.controller = new AdBreakController(holder.segmentCallbacks, holder.config, holder.environment, sessionId, holder.options);
                holder.controllerStack.push(holder.controller);
                ((Logger2) SessionManager.logger).info("Adwave: initialized for: " + sessionId);
                if (holder.controller != null) {
                    // Segment listeners hear onControllerReady first; the clock, the adapter's
                    // session and the PlayerEventAdapter are attached afterwards.
                    for (SegmentListener callback : (ArrayList<SegmentListener>) holder.segmentCallbacks.listeners) {
                        callback.onControllerReady();
                    }
                    AdBreakController breakController = holder.controller;
                    breakController.clock = holder.adapter;
                    holder.adapter.session = breakController;
                    PlayerEventAdapter listener = new PlayerEventAdapter(breakController);
                    breakController.listeners.listeners.add(listener);
                }
            }

            View view = playerWrapper.view;;
            if (view != null) {
                // Seeds the state from the view's current size without sending an event, so the
                // first surface change reports only a real transition.
                fullscreen = isFullscreenSize(view.getWidth(), view.getHeight());
            }
        }

        // Non-null data must be an HlsManifest, or the cast throws. The start time is in
        // microseconds, so 5,000,000 becomes an offset of 5000 ms.
        HlsManifest manifest = (data != null) ? (HlsManifest) data : null;
        programDateOffset = (manifest != null) ? (manifest.mediaPlaylist.startTimeUs / 1000L) : 0;

        HlsManifest mediaPlaylist = (data != null) ? (HlsManifest) data : null;
        if (mediaPlaylist != null) {
            // Every tag line is scanned on each metadata callback; sessions that are already known
            // are rejected further down by their ID.
            List<String> lines = mediaPlaylist.mediaPlaylist.tags;
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).startsWith("#EXT-X-DATERANGE")) {
                    if (session != null) {
                        /* Start: HLS Decoder */

                        /**
                         * Map to store the attributes of the X-DATERANGE tag.
                         */

                        Map<String, String> keyVals = new HashMap<>();

                        /**
                         * Remove the name of the tag and the colon
                         */

                        String xDateRangeTag = lines.get(i);
                        // Cuts at the first colon; a line without a colon is kept whole, because
                        // indexOf returns -1.
                        String removeName = xDateRangeTag.substring(xDateRangeTag.indexOf(":") + 1);

                        /**
                         * Place the attributes of the X-DATERANGE tag into an array
                         */

                        ArrayList<String> attributes = new ArrayList<>();
                        int start = 0;
                        boolean quoteOpen = false;
                        boolean escaped = false;
                        ArrayList<Integer> breakPoints = new ArrayList<>();

                        // Commas outside quotes become split points, and a backslash inside quotes
                        // escapes the next character. For example, ID="a,b",X=1 yields one split
                        // point, the comma after the closing quote.
                        for (int j = start; j < removeName.length(); j++) {
                            if (quoteOpen) {
                                if (escaped) {
                                    escaped = false;
                                } else {
                                    if (removeName.charAt(j) == '\\') {
                                        escaped = true;
                                    } else if (removeName.charAt(j) == '"') {
                                        quoteOpen = false;
                                    }
                                }
                            } else {
                                if (removeName.charAt(j) == ',') {
                                    breakPoints.add(j);
                                } else if (removeName.charAt(j) == '"') {
                                    quoteOpen = true;
                                }
                            }
                        }
                        // A tag with an unterminated quote is skipped entirely.
                        if (quoteOpen) {
                            continue;
                        } else {
                            for (int breakPoint : breakPoints) {
                                String attr = removeName.substring(start, breakPoint);
                                attributes.add(attr);
                                start = breakPoint + 1;
                            }
                            // Adds the text after the last comma; a trailing comma yields an empty
                            // attribute, which has no '=' and marks the tag malformed.
                            attributes.add(removeName.substring(start));
                        }

                        boolean malformed = false;
                        for (String attr : attributes) {
                            int separatorIndex = attr.indexOf("=");
                            int quoteIndex = attr.indexOf("\"");
                            // The '=' must come before any quote, so X="a=b" is accepted. The name
                            // is trimmed but the value is not. An empty name, an empty value or a
                            // repeated name rejects the whole tag.
                            if (separatorIndex != -1 && (quoteIndex == -1 || quoteIndex > separatorIndex)) {
                                String name = attr.substring(0, separatorIndex).trim();
                                String value = attr.substring(separatorIndex + 1);
                                if (name.isEmpty()) {
                                    malformed = true;
                                    break;
                                } else if (value.isEmpty()) {
                                    malformed = true;
                                    break;
                                } else if (keyVals.containsKey(name)) {
                                    malformed = true;
                                    break;
                                }
                                keyVals.put(name, value);

                            } else {
                                malformed = true;
                                break;
                            }
                        }

                        // START-DATE, X-DAION-DUR, X-DAION-SID and ID are all required.
                        if (malformed
                                || keyVals.get("START-DATE") == null
                                || keyVals.get("X-DAION-DUR") == null
                                || keyVals.get("X-DAION-SID") == null
                                || keyVals.get("ID") == null) {
                            continue;
                        }

                        /**
                         * START-DATE
                         */
                        long startDate = 0;
                        try {
                            String StartDateStr = keyVals.get("START-DATE").replace("\"", "");
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // Quotes are stripped and the date is read as UTC to whole seconds.
                            // SimpleDateFormat.parse ignores trailing text, so fractional seconds
                            // and any zone suffix are dropped. On a parse failure startDate stays
                            // 0 and the tag is still used.
                            Date date = dateFormat.parse(StartDateStr);
                            if (date != null) {
                                startDate = date.getTime();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        /**
                         * Session duration
                         */
                        int duration;
                        try {
                            // Must be a whole integer; for example, "30.5" drops the tag.
                            duration = Integer.parseInt(keyVals.get("X-DAION-DUR").replace("\"", ""));
                        } catch (NumberFormatException e) {
                            continue;
                        }

                        /**
                         * Session ID
                         */
                        String sessionSid = keyVals.get("X-DAION-SID").replace("\"", "");

                        /**
                         * ID
                         */
                        long id;
                        try {
                            // Must parse as a long; for example, ID="abc" drops the tag.
                            id = Long.parseLong(keyVals.get("ID").replace("\"", ""));
                        } catch (NumberFormatException e) {
                            continue;
                        }

                        /**
                         * Session type (optional)
                         */
                        String sessionType = null;
                        if (keyVals.get("X-DAION-TYPE") != null) {
                            // X-DAION-TYPE is optional and is left null when absent.
                            sessionType = keyVals.get("X-DAION-TYPE").replace("\"", "");
                        }

                        /* End: HLS Decoder */

                        AdSession sessionObj = new AdSession(sessionSid, id, startDate, duration, sessionType, 0);
                        // The session shares the controller's listeners as its segment callbacks.
                        sessionObj.segmentCallbacks = session.listeners;
                        sessionObj.timings = new HashMap<>();

                        sessionObj.firstQuartile = duration / 4;
                        sessionObj.midpoint = duration / 4 * 2;
                        // The quarter is truncated before it is multiplied; for example, a
                        // duration of 30 gives 7, 14 and 21, so the midpoint is not 30/2.
                        sessionObj.thirdQuartile = duration / 4 * 3;

                        ArrayDeque<AdSession> sessions = session.breaks;
                        ArrayList<SegmentListener> listeners;
                        boolean exists = false;
                        // A linear scan of the deque by ID; a duplicate is disposed and the tag is
                        // skipped.
                        for (AdSession existingSession : sessions) {
                            if (existingSession.id == sessionObj.id) {
                                exists = true;
                                break;
                            }
                        }

                        if (exists) {
                            sessionObj.dispose();
                            continue;
                        }

                        // New sessions go to the tail, so the head holds the earliest one added.
                        sessions.add(sessionObj);

                        SegmentCallbacks segmentEvents = sessionObj.segmentCallbacks;

                        listeners = segmentEvents.listeners;
                        if (listeners != null) {
                            for (SegmentListener listener : listeners) {
                                listener.onSessionAdded(new TimeSpan(sessionObj.getStartTime(), 0L));
                            }
                        }

                        // Drop the oldest session if its start date lies before the session window
                        if (sessions.peek() != null && sessions.peek().startDate < getPosition() - session.timeoutMillis) {
                            // Only the head is checked, and at most one session is removed per new
                            // tag. For example, at position 100000 with a timeout of 60000, a head
                            // that starts before 40000 is dropped.
                            AdSession remove = sessions.poll();
                            if (remove != null) {
                                remove.dispose();
                            }
                        }

                        String assetKey = session.streamId;
                        String retrySec = session.config.retrySec;

                        // The requested flag ensures the same session is submitted only once.
                        if (sessionObj.requested) continue;
                        sessionObj.requested = true;

                        SessionTask runnable = new SessionTask(sessionObj, assetKey, sessionObj, retrySec, 5);
                        // The task is run by the controller's executor rather than directly by
                        // this callback.
                        session.executor.execute(runnable);

                    }
                }
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        Log.d("SeekProcess", "TRUE");
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        ((Logger2) SessionManager.logger).error("Player Error: " + error.getMessage());
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {

    }

    public final long getPosition() {
        // Reads Player.getCurrentPosition, which Media3 expects to be called on the player's
        // application thread. For example, an offset of 5000 plus a position of 12000 gives 17000.
        return programDateOffset + ((Player) ((ExoPlayerController) playerWrapper.player).player).getCurrentPosition();
    }
}
