/*
 * Requests focus on the stored VerticalGridView when run, for use as a posted task or callback.
 * Both kind values take the same path, so kind never changes the behavior. A null view fails the
 * Kotlin null check before focus is requested.
 */
package app.livetv.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

public final class FocusRunnable2 implements Runnable {
    public final int kind;
    public final VerticalGridView view;

    public FocusRunnable2(VerticalGridView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "$this_with");
                view.requestFocus();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "$this_with");
                view.requestFocus();
                return;
        }
    }
}
