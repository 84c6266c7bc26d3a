/*
 * Segment listener that acts only on stream id changes: it reformats the token, stores it on the
 * owning AdBreakController and clears that controller's breaks. Every other callback, including
 * Observer updates, is ignored.
 */
package app.ads.player;

import adinfo.AdData;

import java.util.Observable;

import segments.SegmentListener;

import util.IdFormatter;

public final class PlayerEventAdapter implements SegmentListener {
    public final AdBreakController owner;

    public PlayerEventAdapter(AdBreakController owner) {
        this.owner = owner;
    }

    @Override
    public final void onStreamIdChanged(String token) {
        String id = IdFormatter.format(token);
        AdBreakController controller = owner;
        controller.streamId = id;
        // Breaks from the old stream are released and the overlay hidden, so positions in the new
        // stream can't match stale breaks.
        controller.reset();
    }

    @Override
    public final void update(Observable observable, Object object) {

    }

    @Override
    public final void onBreakStarted() {

    }

    @Override
    public final void onBreakEnded() {

    }

    @Override
    public final void onSessionEnded() {

    }

    @Override
    public final void onAdLoaded(AdData aData) {

    }

    @Override
    public final void onAdStarted(AdData aData) {

    }

    @Override
    public final void onAdProgress(AdData aData) {

    }

    @Override
    public final void onAdCompleted(AdData aData) {

    }

    @Override
    public final void onAdError(AdData aData) {

    }

    @Override
    public final void onAdClicked() {

    }
}
