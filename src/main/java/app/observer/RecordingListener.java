/*
 * A SegmentListener that collects every item passed to onItemAdded into recordedEvents after
 * running it through AdEvent.wrap. The other item callbacks also call wrap but keep nothing, while
 * the remaining callbacks only touch the logger or do nothing.
 */
package app.observer;

import app.ads.AdItem;

import app.valvabex.AdEvent;

import java.util.ArrayList;
import java.util.Observable;

import segments.SegmentListener;

import logging.Logger2;

public final class RecordingListener implements SegmentListener {
    /**
     * Only onItemAdded appends here, and nothing in this class removes entries, so the list grows
     * with each added item.
     */
    public final ArrayList recordedEvents = new ArrayList();
    public final Logger2 logger;

    public RecordingListener(Logger2 logger) {
        this.logger = logger;
    }

    @Override
    public final void onSessionStart() {
        // Calling getClass on the logger throws NullPointerException when the listener was built
        // with a null logger.
        this.logger.getClass();
    }

    @Override
    public final void onResult(AdItem item) {
        this.logger.getClass();
    }

    @Override
    public final void onFinish() {
        this.logger.getClass();
    }

    @Override
    public final void onAdUpdate(AdItem item) {
        // The item's value must be an AdEvent, or the cast throws ClassCastException. The wrapped
        // result is dropped.
        AdEvent.wrap((AdEvent)item.value);
        this.logger.getClass();
    }

    @Override
    public final void onMessage(String string) {
    }

    @Override
    public final void onClose() {
        this.logger.getClass();
    }

    @Override
    public final void onError(AdItem item) {
        AdEvent.wrap((AdEvent)item.value);
        this.logger.getClass();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onSkip(AdItem item) {
        AdEvent.wrap((AdEvent)item.value);
        this.logger.getClass();
    }

    @Override
    public final void onItemAdded(AdItem item) {
        // The value returned by wrap, not item.value itself, is what gets recorded.
        AdEvent ad = AdEvent.wrap((AdEvent)item.value);

        this.recordedEvents.add(ad);
        this.logger.getClass();
    }

    @Override
    public final void update(Observable observable, Object object) {
    }
}
