package app.livetv.ui;

import android.view.View;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final View viewToFocus;

    public FocusRunnable(int kind, View viewToFocus) {
        super();
        this.kind = kind;
        this.viewToFocus = viewToFocus;
    }

    @Override
    public final void run() {
        // Only kind 1 checks isFocusable before requesting focus. Other kinds request it
        // unconditionally. Reading the static fields only forces their classes to initialize.
        switch (kind) {
            case 0 -> {
                yb.b_2 companion = ChannelGuideFragment.stateLock;
                this.viewToFocus.requestFocus();
            }
            case 1 -> {
                yb.b_2 companion = ChannelGuideFragment.stateLock;
                if (this.viewToFocus.isFocusable()) {
                    this.viewToFocus.requestFocus();
                }
            }
            default -> {
                kg.h_2[] properties = PlaybackVideoFragment.stateLock;
                this.viewToFocus.requestFocus();
            }
        }
    }
}
