/*
 * Restores focus when the player controller is shown and launches a view-model job when it hides
 * while playback is stopped. On show it uses the view id that ControllerFocusTracker stored in the
 * fragment's lastSelectedIndex, falls back to the controls root, and posts a FocusRunnable to the
 * chosen view.
 */
package app.livetv.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.ui.PlayerView;

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;

import app.databinding.ControlsBinding;
import app.jobs.LivePlayerFocusIndexJob;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Watches the media3 PlayerView controller visibility. When it becomes
 * visible, posts to the last focused control (or the controls root if that
 * control is not found). When it hides while not playing, starts a job on
 * the view model.
 */
public final class ControllerVisibilityHandler implements PlayerView.ControllerVisibilityListener {

    public final LivePlayerFragment fragment;

    public ControllerVisibilityHandler(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVisibilityChanged(int i) {
        KProperty[] $$delegatedProperties = LivePlayerFragment.$$delegatedProperties;
        LivePlayerFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View vFind = null;
        // 0 is View.VISIBLE; every other value is handled as hidden.
        if (i == 0) {
            View root = fragment.getView();
            if (root != null) {
                // A detached fragment view, or an id that is not in the current tree, leaves vFind
                // null and leads to the fallback.
                vFind = root.findViewById(fragment.lastSelectedIndex);
            }
            if (vFind == null) {
                PlayerView pvPlayer = fragment.getBinding().pvPlayer;
                Intrinsics.checkNotNullExpressionValue(pvPlayer, "pvPlayer");
                ControlsBinding controls = LivePlayerFragment.bindViews(pvPlayer).controls;
                int bindingType = controls.bindingType;
                vFind = controls.root;
                Intrinsics.checkNotNullExpressionValue(vFind, "getRoot(...)");
            }
            // Posting runs the focus task on a later turn of the message loop instead of inside
            // this callback.
            vFind.post(new FocusRunnable(2, vFind));
        } else if (!(Boolean) fragment.getLivePlayerViewModel().playingState.flow.getValue()) {
            LivePlayerViewModel vm = fragment.getLivePlayerViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LivePlayerFocusIndexJob(vm, null));
        }
    }
}
