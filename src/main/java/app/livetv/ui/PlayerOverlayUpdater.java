/*
 * Runs once for each SelectedChannelState and returns Unit without suspending. It updates the
 * player overlay: the thumbnail icon and the current channel card, plus previous and next cards
 * that appear only when those channels exist. It then replaces the fragment's running player-state
 * check. The shared state is the fragment's pendingJob: each run cancels the job stored there and
 * stores the Job of the check it launches. A state with no current channel leaves both the views
 * and the running check untouched.
 */
package app.livetv.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import com.obdanex.androidtv.R;

import app.databinding.PlayerBinding;
import app.ui.state.SelectedChannelState;
import app.util.GuideViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import media.stream.Channel;

/**
 * Coroutine body run for each SelectedChannelState. It fills the player's channel cards and
 * restarts the player-state check.
 */
public final class PlayerOverlayUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the binding and owns pendingJob, which this class both reads and replaces.
     */
    public final LivePlayerFragment $tmp1_rcvr;
    /**
     * Scope in which each PlayerStateCheckCoroutine is launched, so that scope limits how long a
     * check can run.
     */
    public final CoroutineScope $viewModelScope;
    /**
     * Set by create and read once in invokeSuspend.
     */
    public Object state;

    public PlayerOverlayUpdater(LivePlayerFragment playbackVideoFragment, CoroutineScope scope, Continuation completion) {
        super(2, completion);
        this.$tmp1_rcvr = playbackVideoFragment;
        this.$viewModelScope = scope;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each emitted value gets its own instance, so the state of one run never leaks into
        // another.
        PlayerOverlayUpdater playerOverlayUpdater = new PlayerOverlayUpdater(this.$tmp1_rcvr, this.$viewModelScope, completion);
        playerOverlayUpdater.state = obj;
        return playerOverlayUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayerOverlayUpdater playerOverlayUpdater = (PlayerOverlayUpdater) create((SelectedChannelState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playerOverlayUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that exception is rethrown before any view
        // is touched.
        ResultKt.throwOnFailure(obj);
        SelectedChannelState navigationState = (SelectedChannelState) this.state;
        if (navigationState.currentChannel != null) {
            LivePlayerFragment playbackVideoFragment = this.$tmp1_rcvr;
            // If exo_thumbnail_icon is missing, the not-null check throws. If the view found is
            // not an ImageView, the cast throws.
            View thumbnailView = playbackVideoFragment.getBinding().pvPlayer.findViewById(R.id.exo_thumbnail_icon);
            Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
            ImageView imageView = (ImageView) thumbnailView;
            Channel current = navigationState.currentChannel;
            GuideViews.loadImage(imageView, current.logoUrl);
            PlayerView playerView = playbackVideoFragment.getBinding().pvPlayer;
            Intrinsics.checkNotNullExpressionValue(playerView, "pvPlayer");
            PlayerBinding controls = LivePlayerFragment.bindViews(playerView);
            View prevLayout = controls.layoutPrevChannel;
            Intrinsics.checkNotNullExpressionValue(prevLayout, "layoutPrevChannel");
            Channel previous = navigationState.previousChannel;
            // 0 is View.VISIBLE and 8 is View.GONE. For example, on the first channel
            // previousChannel is null, so the previous card is hidden and its text and logo are
            // not set.
            prevLayout.setVisibility(previous != null ? 0 : 8);
            View nextLayout = controls.layoutNextChannel;
            Intrinsics.checkNotNullExpressionValue(nextLayout, "layoutNextChannel");
            Channel next = navigationState.nextChannel;
            nextLayout.setVisibility(next != null ? 0 : 8);
            // Only visible cards are filled. A hidden card keeps whatever it showed before.
            if (previous != null) {
                databinding.ChannelCardBinding prevCard = controls.prevChannel;
                prevCard.txtChannelName.setText(previous.channelName);
                ImageView prevLogo = (ImageView) prevCard.imgvChannelLogo;
                Intrinsics.checkNotNullExpressionValue(prevLogo, "imgvChannelLogo");
                GuideViews.loadImage(prevLogo, previous.logoUrl);
            }
            if (next != null) {
                databinding.ChannelCardBinding nextCard = controls.nextChannel;
                nextCard.txtChannelName.setText(next.channelName);
                ImageView nextLogo = (ImageView) nextCard.imgvChannelLogo;
                Intrinsics.checkNotNullExpressionValue(nextLogo, "imgvChannelLogo");
                GuideViews.loadImage(nextLogo, next.logoUrl);
            }
            databinding.ChannelCardBinding currentCard = controls.currentChannel;
            currentCard.txtChannelName.setText(current.channelName);
            ImageView currentLogo = (ImageView) currentCard.imgvChannelLogo;
            Intrinsics.checkNotNullExpressionValue(currentLogo, "imgvChannelLogo");
            GuideViews.loadImage(currentLogo, current.logoUrl);
            // The old check is cancelled before the new one is launched and assigned. Assigning
            // first would drop the only reference to the old job while it was still running.
            Job pendingJob = playbackVideoFragment.pendingJob;
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            PlayerStateCheckCoroutine playerStateCheckCoroutine = new PlayerStateCheckCoroutine(playbackVideoFragment, navigationState, null);
            playbackVideoFragment.pendingJob = BuildersKt.launch(this.$viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, playerStateCheckCoroutine);
        }
        return Unit.INSTANCE;
    }
}
