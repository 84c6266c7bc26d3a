/*
 * Button handler for the live player's error dialog. The (Effect, fragment) constructor sets mode
 * 1 and the (fragment, Effect) constructor sets mode 0, and invoke always casts its arguments and
 * calls onDialogButton. That method first dismisses the dialog, then uses the mode and the
 * ErrorEffect's errorType either to launch a recovery job on the IO dispatcher, to show the
 * controls again, or to end the process.
 */
package app.livetv.ui;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;

import app.jobs.LivePlayerChannelRefreshJob;
import app.jobs.LivePlayerCurrentChannelJob;
import app.jobs.LivePlayerRefreshJob;
import app.model.ErrorKind;
import app.ui.state.SelectedChannelState;
import effect.Effect;
import effect.ErrorEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import media.stream.Channel;

/**
 * Button action of the player's error dialog. Mode 0 recovers according to
 * the error kind, mode 1 only goes on for {@link ErrorKind#Ticket} errors;
 * every other error closes the app.
 */
public final class ExitDialogAction extends Lambda implements Function2 {

    /**
     * 0 runs the error-kind recovery switch and 1 keeps the app only for Ticket errors; the value
     * is fixed by which constructor was used.
     */
    public final int mode;

    /**
     * Cast to ErrorEffect when the button is pressed, so any other Effect type throws
     * ClassCastException at that point.
     */
    public final Effect dialogState;

    public final LivePlayerFragment fragment;

    public ExitDialogAction(Effect dialogState, LivePlayerFragment fragment) {
        super(2);
        this.mode = 1;
        this.dialogState = dialogState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0 -> onDialogButton((Dialog) v1, (View) v2);
            default -> onDialogButton((Dialog) v1, (View) v2);
        }
        return unit;
    }

    public ExitDialogAction(LivePlayerFragment fragment, Effect dialogState) {
        super(2);
        this.mode = 0;
        this.fragment = fragment;
        this.dialogState = dialogState;
    }

    public final void onDialogButton(Dialog dialog, View view) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                dialog.dismiss();
                Fragment f = fragment.getChildFragmentManager().findFragmentByTag(ChannelGuideFragment.class.getName());
                // Controls come back unless a fragment is added under the guide's class-name tag,
                // the tag ChannelControlClickListener uses when it opens the guide.
                if (f == null || !f.isAdded()) {
                    fragment.getLivePlayerViewModel().setControlsVisible(true);
                }
                ErrorKind errorKind = ((ErrorEffect) dialogState).errorType;
                // The switch is on the raw ordinal, so it depends on ErrorKind's declaration
                // order: 0 launches the current-channel job, 1 and 3 the refresh job, 4 the
                // channel-refresh job, and 2 or any ordinal above 4 exits.
                switch (errorKind.ordinal()) {
                    case 0: {
                        // Controls are shown again only when the child back stack is empty, in
                        // addition to the guide check above.
                        if (fragment.getChildFragmentManager().getBackStackEntryCount() <= 0) {
                            fragment.getLivePlayerViewModel().setControlsVisible(true);
                        }
                        LivePlayerViewModel vm = fragment.getLivePlayerViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new LivePlayerCurrentChannelJob(vm, null));
                        break;
                    }
                    case 1:
                    case 3: {
                        LivePlayerViewModel vm = fragment.getLivePlayerViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new LivePlayerRefreshJob(vm, null));
                        break;
                    }
                    case 4: {
                        LivePlayerViewModel vm = fragment.getLivePlayerViewModel();
                        Channel currentChannel = ((SelectedChannelState) vm.channelState.flow.getValue()).currentChannel;
                        // With no current channel, ordinal 4 launches nothing.
                        if (currentChannel != null) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                    new LivePlayerChannelRefreshJob(currentChannel, vm, null));
                        }
                        break;
                    }
                    default:
                        // finishAffinity finishes this activity and those below it in the same
                        // task, and System.exit then ends the process; the throw after it runs
                        // only if exit returns.
                        fragment.requireActivity().finishAffinity();
                        System.exit(0);
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                dialog.dismiss();
                // Any kind other than Ticket exits; a Ticket error only restores the controls when
                // the child back stack is empty.
                if (((ErrorEffect) dialogState).errorType != ErrorKind.Ticket) {
                    fragment.requireActivity().finishAffinity();
                    System.exit(0);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                if (fragment.getChildFragmentManager().getBackStackEntryCount() <= 0) {
                    fragment.getLivePlayerViewModel().setControlsVisible(true);
                }
                return;
            }
        }
    }
}
