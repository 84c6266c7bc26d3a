package app.livetv.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Walks up the parent chain from {@code newFocus} until it hits the
 * controller-container root or runs out of parents — if the
 * walk-up hit it, we know the new focus is *inside* the
 * controller tree, so we record its id into
 * {@link LivePlayerFragment#lastSelectedIndex} so the controller
 * can re-focus the same button later when it becomes visible
 * again.
 */
public final class ControllerFocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final PlayerView playerView;
    public final LivePlayerFragment fragment;

    public ControllerFocusTracker(PlayerView playerView, LivePlayerFragment fragment) {
        this.playerView = playerView;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        KProperty[] $$delegatedProperties = LivePlayerFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(playerView, "$this_with");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Focus changes are ignored unless the controller is fully visible, so focus moving while
        // it hides cannot overwrite the saved id.
        if (!playerView.isControllerFullyVisible() || newFocus == null) {
            return;
        }
        ConstraintLayout controllerRoot = LivePlayerFragment.bindViews(playerView).controller;
        Intrinsics.checkNotNullExpressionValue(controllerRoot, "controller");
        // The walk starts at the parent, so focus landing on the controller root itself is never
        // recorded.
        ViewParent parent = newFocus.getParent();
        // The walk ends at the window root, whose parent is not a View.
        while (parent != null && (parent instanceof View)) {
            if (Intrinsics.areEqual(parent, controllerRoot)) {
                // Writes to LivePlayerFragment.lastSelectedIndex
                fragment.lastSelectedIndex = newFocus.getId();
                return;
            }
            parent = ((View) parent).getParent();
        }
    }
}
