package app.livetv.ui;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

/**
 * Both kinds request focus on the same grid. Kind only tells instances apart; the result does not
 * change.
 */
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
                mf.h_2.h(view, "$this_with");
                view.requestFocus();
                return;
            default:
                mf.h_2.h(view, "$this_with");
                view.requestFocus();
                return;
        }
    }
}
