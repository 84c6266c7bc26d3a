package segments;

import adinfo.AdData;
import app.ads.AdItem;
import java.util.Observer;
import player.PlayerEvent;
import timeline.TimeSpan;

/**
 * Stand-in for the ad-insertion SDK's segment/ad listener (the SDK is served by no registry). The
 * app's listeners each override a few of these callbacks under their own names; every callback has an
 * empty default. The SDK calls onSourceRequested, onControllerReady, onSessionAdded and onAdClicked.
 */
public interface SegmentListener extends Observer {
    /** The app's listeners name this callback onStreamIdChanged, finishSessionWithReason or onMessage. */
    default void onSourceRequested(String url) {
        onStreamIdChanged(url);
        finishSessionWithReason(url);
        onMessage(url);
    }
    default void onStreamIdChanged(String url) {}
    default void finishSessionWithReason(String reason) {}
    default void onControllerReady() {}
    default void onSessionAdded(TimeSpan span) {}
    default void onAdClicked() {}
    default void onBreakStarted() {}
    default void onBreakEnded() {}
    default void onSessionEnded() {}
    default void onAdLoaded(AdData data) {}
    default void onAdStarted(AdData data) {}
    default void onAdProgress(AdData data) {}
    default void onAdCompleted(AdData data) {}
    default void onAdError(AdData data) {}
    default void onPlayerStateChanged(PlayerEvent event) {}
    default void onVolume(PlayerEvent event) {}
    default void onAdEvent(PlayerEvent event) {}
    default void onVolumeChange(PlayerEvent event) {}
    default void onAdEnd(PlayerEvent event) {}
    default void onSkip() {}
    default void onPause() {}
    default void onResume() {}
    default void onStart() {}
    default void onComplete() {}
    default void onSessionStart() {}
    default void onResult(AdItem item) {}
    default void onFinish() {}
    default void onAdUpdate(AdItem item) {}
    default void onMessage(String message) {}
    default void onClose() {}
    default void onError(AdItem item) {}
    default void onReset() {}
    default void onSkip(AdItem item) {}
    default void onItemAdded(AdItem item) {}
}
