/*
 * Handles clicks on the live player's control buttons, choosing a branch by the action index given
 * at construction. Action 0 opens the channel guide, 1 opens the current program's info, 2 toggles
 * play/pause for the current program or opens info for any other program, 3 opens channel details,
 * 4 launches a seek or toggle job and then starts playback, and any other value launches a
 * channel-switch job on the IO dispatcher. Every branch reads the view model's program, channel
 * and player state flows at click time. Every overlay replaces the fragment's container through
 * the child fragment manager and is added to the back stack, which ExitDialogAction later
 * inspects.
 */
package app.livetv.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;

import shared.DefaultsHolder;
import app.jobs.LivePlayerChannelSwitchJob;
import app.jobs.LivePlayerFocusIndexJob;
import app.jobs.LivePlayerSeekJob;
import app.jobs.LivePlayerToggleJob;
import app.player.PlayerController;
import app.ui.state.PlayerUiState;
import app.ui.state.ProgramUiState;
import app.ui.state.SelectedChannelState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.media3.exoplayer.ExoPlayer;
import java.time.ZoneId;
import media.stream.Channel;
import media.stream.ChannelEpg;

/**
 * Click listener shared by the player's control buttons; {@code action}
 * selects which control was clicked. View-model state is read at click
 * time so it is current.
 */
public final class ChannelControlClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: values 0 to 4 each have their own case, and every other value
     * falls to the channel-switch branch.
     */
    public final int action;
    /**
     * Fragment whose view model, player wrapper, binding and child fragment manager all branches
     * use.
     */
    public final LivePlayerFragment owner;

    public ChannelControlClickListener(LivePlayerFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        LivePlayerFragment fragment = owner;
        switch (action) {
            case 0: {
                KProperty[] $$delegatedProperties = LivePlayerFragment.$$delegatedProperties;
                // Each branch checks the captured fragment for null first, so a null owner throws
                // before any state or view is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Controls are hidden before the guide replaces the container contents.
                fragment.getLivePlayerViewModel().setControlsVisible(false);
                ChannelGuideFragment.Companion.getClass();
                ChannelGuideFragment channelGuideFragment = new ChannelGuideFragment();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // The class name is the tag, which lets ExitDialogAction find the guide with
                // findFragmentByTag and skip re-showing the controls while it is added.
                transaction.replace(fragment.getBinding().container.getId(), channelGuideFragment, ChannelGuideFragment.class.getName());
                // The back-stack entry lets Back pop the guide, and it raises the back-stack count
                // that ExitDialogAction checks before showing controls.
                transaction.addToBackStack(ChannelGuideFragment.class.getName());
                transaction.commit();
                return;
            }
            case 1: {
                KProperty[] $$delegatedProperties2 = LivePlayerFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LivePlayerViewModel vm = fragment.getLivePlayerViewModel();
                // The focus index job is launched before the null checks, so it runs even when no
                // program or channel exists and nothing else happens.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LivePlayerFocusIndexJob(vm, null));
                // Program and channel come from separate flows; both must be non-null to open the
                // info screen, otherwise the click only launches the job above.
                ChannelEpg program = ((ProgramUiState) fragment.getLivePlayerViewModel().programState.flow.getValue()).program;
                if (program != null) {
                    Channel channel = ((SelectedChannelState) fragment.getLivePlayerViewModel().channelState.flow.getValue()).currentChannel;
                    if (channel != null) {
                        fragment.getLivePlayerViewModel().setControlsVisible(false);
                        ContentInfoFragment.Companion.getClass();
                        // The info fragment is built from the program plus the channel's id and
                        // name, not from the Channel object itself.
                        ContentInfoFragment newInstance = DefaultsHolder.newContentInfoFragment(program, channel.channelId, channel.channelName);
                        FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                        FragmentTransaction transaction2 = childFragmentManager2.beginTransaction();
                        // Unlike the guide, the info fragment is added with no tag; only its
                        // back-stack entry carries the class name.
                        transaction2.replace(fragment.getBinding().container.getId(), newInstance, null);
                        transaction2.addToBackStack(ContentInfoFragment.class.getName());
                        transaction2.commit();
                    }
                }
                return;
            }
            case 2: {
                KProperty[] $$delegatedProperties3 = LivePlayerFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ChannelEpg program2 = ((ProgramUiState) fragment.getLivePlayerViewModel().programState.flow.getValue()).program;
                Channel channel2 = ((SelectedChannelState) fragment.getLivePlayerViewModel().channelState.flow.getValue()).currentChannel;
                // Without a current channel nothing happens, even when a program is set.
                if (channel2 != null) {
                    // Only a program flagged isCurrent gets play/pause; any other non-null program
                    // opens its info screen as action 1 does, and a null program does nothing.
                    if (program2 != null && program2.isCurrent) {
                        PlayerController playerController = fragment.playerWrapper;
                        if (playerController != null) {
                            ExoPlayer exoPlayer = playerController.player;
                            // Flips playWhenReady: true becomes false, which pauses, and false
                            // becomes true, which resumes.
                            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
                            // A pause leaves the live edge behind.
                            if (!exoPlayer.getPlayWhenReady()) fragment.getLivePlayerViewModel().setLive(false);
                        }
                    } else if (program2 != null) {
                        fragment.getLivePlayerViewModel().setControlsVisible(false);
                        ContentInfoFragment.Companion.getClass();
                        ContentInfoFragment newInstance2 = DefaultsHolder.newContentInfoFragment(program2, channel2.channelId, channel2.channelName);
                        FragmentManager childFragmentManager3 = fragment.getChildFragmentManager();
                        FragmentTransaction transaction3 = childFragmentManager3.beginTransaction();
                        transaction3.replace(fragment.getBinding().container.getId(), newInstance2, null);
                        transaction3.addToBackStack(ContentInfoFragment.class.getName());
                        transaction3.commit();
                    }
                }
                return;
            }
            case 3: {
                KProperty[] $$delegatedProperties4 = LivePlayerFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Channel channel3 = ((SelectedChannelState) fragment.getLivePlayerViewModel().channelState.flow.getValue()).currentChannel;
                // Only the current channel is needed here; program state is not read.
                if (channel3 != null) {
                    fragment.getLivePlayerViewModel().setControlsVisible(false);
                    ChannelDetailsFragment.Companion.getClass();
                    ChannelDetailsFragment newInstance3 = DefaultsHolder.newChannelDetailsFragment(channel3);
                    FragmentManager childFragmentManager4 = fragment.getChildFragmentManager();
                    FragmentTransaction transaction4 = childFragmentManager4.beginTransaction();
                    transaction4.replace(fragment.getBinding().container.getId(), newInstance3, null);
                    transaction4.addToBackStack(ChannelDetailsFragment.class.getName());
                    transaction4.commit();
                }
                return;
            }
            case 4: {
                KProperty[] $$delegatedProperties5 = LivePlayerFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Wrapper, player and program must all be present, or the click does nothing.
                PlayerController playerController2 = fragment.playerWrapper;
                if (playerController2 != null) {
                    ExoPlayer player = playerController2.player;
                    if (player != null) {
                        ChannelEpg program3 = ((ProgramUiState) fragment.getLivePlayerViewModel().programState.flow.getValue()).program;
                        if (program3 != null) {
                            // The isLive flag in the player state chooses between computing a seek
                            // position and launching the toggle job.
                            if (((PlayerUiState) fragment.getLivePlayerViewModel().playerState.flow.getValue()).isLive) {
                                PlayerController playerController3 = fragment.playerWrapper;
                                Intrinsics.checkNotNull(playerController3);
                                // elapsedMs comes from the same wrapper, checked non-null again,
                                // and is combined below with the player position and the program
                                // start.
                                long elapsedMs = playerController3.elapsedMs;
                                // Example: position 5000, elapsedMs 1000 and a start of 2000 (epoch ms)
                                // give offset = 5000 + 1000 - 2000 = 4000.
                                long offset = playerController3.player.getCurrentPosition() + elapsedMs - program3.startDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                                // No seek happens when the content duration less the offset is
                                // negative. For example, 3000 with offset 4000 skips it.
                                if (player.getContentDuration() - offset >= 0L) {
                                    // The seek target reduces to program start minus elapsedMs,
                                    // since the current position cancels out: 2000 - 1000 = 1000
                                    // in the example above.
                                    LivePlayerViewModel vm2 = fragment.getLivePlayerViewModel();
                                    // With position 5000 and offset 4000, the seek job gets 1000.
                                    long seekPosition = player.getCurrentPosition() - offset;
                                    // The seek job runs in the view model's scope, so it outlives
                                    // this click but is cancelled along with that scope.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            new LivePlayerSeekJob(vm2, seekPosition, null));
                                }
                            } else {
                                // When not live, no position is computed and the toggle job is
                                // launched instead.
                                LivePlayerViewModel vm3 = fragment.getLivePlayerViewModel();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(vm3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new LivePlayerToggleJob(vm3, null));
                            }
                            // This runs after either branch above. play() and the playback-requested
                            // flag are applied only while the player is not playing.
                            if (!player.isPlaying()) {
                                player.play();
                                fragment.getLivePlayerViewModel().setPlaybackRequested(true);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                KProperty[] $$delegatedProperties6 = LivePlayerFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LivePlayerViewModel vm4 = fragment.getLivePlayerViewModel();
                // The default action reads the channel straight from the view model's channel flow
                // and does nothing when no channel is selected.
                Channel currentChannel = ((SelectedChannelState) vm4.channelState.flow.getValue()).currentChannel;
                if (currentChannel != null) {
                    // Unlike the other launches here, the switch job runs on the IO dispatcher
                    // instead of the scope's own dispatcher.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm4), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new LivePlayerChannelSwitchJob(currentChannel, vm4, null));
                }
                return;
            }
        }
    }
}
