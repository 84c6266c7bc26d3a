/*
 * Keeps the ad breaks of one stream and maps player positions onto them. track and the click
 * handler use findBreakAt to turn a position into the AdSession that contains it. They then report
 * events with an offset from that break's start. reset releases every break and hides the overlay,
 * and release also stops the tracking session.
 */
package app.ads.player;

import android.view.View;

import adview.AdViewHolder;

import app.valvabex.AdSession;
import app.valvabex.TrackingEvent;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import segments.SegmentCallbacks;

import loading.LoadRequest;

import schedule.Scheduler;

import tracking.TrackingSession;

public final class AdBreakController implements Releasable {
    public final SegmentCallbacks listeners;
    public final SessionInfo config;
    public LoadRequest overlay;
    public String streamId;
    /**
     * Known breaks, searched from the last added toward the first.
     */
    public final ArrayDeque breaks = new ArrayDeque();
    public final Executor executor;
    /**
     * Taken from config.retryCount as it stands; a zero value is replaced in the constructor.
     */
    public long timeoutMillis;
    /**
     * Position source; while it is null, a track call without a position does nothing.
     */
    public player.adapter.Media3PlayerAdapter clock;
    public AdSession currentBreak;
    public final Scheduler scheduler;
    public final TrackingSession tracker;

    public AdBreakController(SegmentCallbacks callbacks, ExecutorService executor, SessionInfo config, String streamId, AdViewHolder adViewHolder) {
        this.listeners = callbacks;
        this.config = config;
        this.streamId = streamId;
        this.timeoutMillis = config.retryCount;
        this.executor = executor;
        this.scheduler = new Scheduler(1, config, adViewHolder);
        this.tracker = new TrackingSession(adViewHolder, callbacks);
        // Without a configured value the timeout is 20 minutes.
        if (this.timeoutMillis == 0) {
            this.timeoutMillis = 1200000L;
        }
    }

    @Override
    public final void release() {
        reset();
        TrackingSession tracker = this.tracker;
        if (tracker != null) {
            tracker.stop();
        }
    }

    /**
     * Ranges are half-open: a break with start 1000 and end 5000 matches positions 1000 through
     * 4999 but not 5000. The current break is checked before the deque. position must be non-null,
     * because it is unboxed for the comparisons.
     */
    public final AdSession findBreakAt(Long position) {
        AdSession current = this.currentBreak;
        if (current != null && current.start <= position && current.end > position) {
            return this.currentBreak;
        }
        Iterator iterator = this.breaks.descendingIterator();
        while (iterator.hasNext()) {
            AdSession check = (AdSession) iterator.next();
            if (check.start <= position && check.end > position) {
                return check;
            }
        }
        return null;
    }

    public final void track(TrackingEvent event, Long position) {
        if (position == null) {
            player.adapter.Media3PlayerAdapter clock = this.clock;
            if (clock != null) {
                position = Long.valueOf(clock.getPosition());
            } else {
                position = null;
            }
        }
        if (position != null) {
            AdSession br = findBreakAt(position);
            if (br != null) {
                // The offset is relative to the break: position 12500 in a break starting at 10000
                // reports 2500.
                br.track(event, (long) Math.floor(position - br.start));
            }
        }
    }

    public final void reset() {
        // Each session is released before the deque is cleared, so every one gets its release call
        // before its reference is dropped.
        Iterator iterator = this.breaks.iterator();
        while (iterator.hasNext()) {
            ((AdSession) iterator.next()).release();
        }
        this.breaks.clear();
        this.currentBreak = null;
        LoadRequest lr = this.overlay;
        if (lr != null) {
            View v = (View) lr.view;
            if (v != null) {
                // 8 is View.GONE, so the overlay also stops taking layout space.
                v.setVisibility(8);
            }
        }
        this.overlay = null;
    }
}
