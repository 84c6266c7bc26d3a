package app.livetv.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import com.obdanex.androidtv.R;

/**
 * Coroutine body run for each ChannelNavigationState. It fills the player's channel cards and
 * restarts the player-state check.
 */
public final class PlayerOverlayUpdater extends suspension.SuspendBlock implements functions.TwoArgFunction {
    public final PlaybackVideoFragment $tmp1_rcvr;
    public final coroutineapi.ScopeHandle $viewModelScope;
    public Object state;

    public PlayerOverlayUpdater(PlaybackVideoFragment playbackVideoFragment, coroutineapi.ScopeHandle scope, resumption.ContinuationRef completion) {
        super(2, completion);
        this.$tmp1_rcvr = playbackVideoFragment;
        this.$viewModelScope = scope;
    }

    @Override
    public final resumption.ContinuationRef create(Object obj, resumption.ContinuationRef completion) {
        PlayerOverlayUpdater playerOverlayUpdater = new PlayerOverlayUpdater(this.$tmp1_rcvr, this.$viewModelScope, completion);
        playerOverlayUpdater.state = obj;
        return playerOverlayUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayerOverlayUpdater playerOverlayUpdater = (PlayerOverlayUpdater) create((uistate.ChannelNavigationState) obj, (resumption.ContinuationRef) obj2);
        core.UnitValue unit = core.UnitValue.INSTANCE;
        playerOverlayUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        markers.SuspendState suspendState = markers.SuspendState.COROUTINE_SUSPENDED;
        internal.Checks.rethrowFailure(obj);
        uistate.ChannelNavigationState navigationState = (uistate.ChannelNavigationState) this.state;
        // With no current channel nothing is updated, and any pending check job is left running.
        if (navigationState.current != null) {
            ext.PropertyHandle[] properties = PlaybackVideoFragment.bindingProperties;
            PlaybackVideoFragment playbackVideoFragment = this.$tmp1_rcvr;
            // The thumbnail lives inside the PlayerView layout, so it is found by id. requireValue
            // fails if exo_thumbnail_icon is absent.
            View thumbnailView = playbackVideoFragment.getBinding().pvPlayer.findViewById(R.id.exo_thumbnail_icon);
            internal.Checks.requireValue(thumbnailView, "findViewById(...)");
            ImageView imageView = (ImageView) thumbnailView;
            models.ChannelItem current = navigationState.current;
            ext.ImageExtensions.loadImage(imageView, current.logoUrl);
            PlayerView playerView = playbackVideoFragment.getBinding().pvPlayer;
            internal.Checks.requireValue(playerView, "pvPlayer");
            databinding.PlayerControlsBinding controls = PlaybackVideoFragment.bindViews(playerView);
            View prevLayout = controls.layoutPrevChannel;
            internal.Checks.requireValue(prevLayout, "layoutPrevChannel");
            models.ChannelItem previous = navigationState.previous;
            // 0 is View.VISIBLE and 8 is View.GONE. A missing previous or next channel hides its
            // card, and that card's name and logo are left untouched.
            prevLayout.setVisibility(previous != null ? 0 : 8);
            View nextLayout = controls.layoutNextChannel;
            internal.Checks.requireValue(nextLayout, "layoutNextChannel");
            models.ChannelItem next = navigationState.next;
            nextLayout.setVisibility(next != null ? 0 : 8);
            if (previous != null) {
                databinding.ChannelCardBinding prevCard = controls.prevChannel;
                prevCard.txtChannelName.setText(previous.name);
                ImageView prevLogo = (ImageView) prevCard.imgvChannelLogo;
                internal.Checks.requireValue(prevLogo, "imgvChannelLogo");
                ext.ImageExtensions.loadImage(prevLogo, previous.logoUrl);
            }
            if (next != null) {
                databinding.ChannelCardBinding nextCard = controls.nextChannel;
                nextCard.txtChannelName.setText(next.name);
                ImageView nextLogo = (ImageView) nextCard.imgvChannelLogo;
                internal.Checks.requireValue(nextLogo, "imgvChannelLogo");
                ext.ImageExtensions.loadImage(nextLogo, next.logoUrl);
            }
            databinding.ChannelCardBinding currentCard = controls.currentChannel;
            currentCard.txtChannelName.setText(current.name);
            ImageView currentLogo = (ImageView) currentCard.imgvChannelLogo;
            internal.Checks.requireValue(currentLogo, "imgvChannelLogo");
            ext.ImageExtensions.loadImage(currentLogo, current.logoUrl);
            // Only one check job is kept: the earlier one is cancelled before a new one starts, so
            // quick channel changes do not pile up checks.
            coroutineapi.JobHandle pendingJob = playbackVideoFragment.pendingJob;
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            PlayerStateCheckCoroutine playerStateCheckCoroutine = new PlayerStateCheckCoroutine(playbackVideoFragment, navigationState, null);
            // The job is handed to viewModelScope rather than this body and stored, so the next
            // state can cancel it.
            playbackVideoFragment.pendingJob = com.bumptech.glide.d_2.L(this.$viewModelScope, null, 0, playerStateCheckCoroutine, 3);
        }
        return core.UnitValue.INSTANCE;
    }
}
