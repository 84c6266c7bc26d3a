/*
 * Runnable that moves focus to one view, so that a focus request can be handed off and run later
 * instead of inline.
 */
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
        // unconditionally.
        switch (kind) {
            case 0 -> {
                // requestFocus does nothing and returns false when the view cannot take focus;
                // that return value is ignored here.
                this.viewToFocus.requestFocus();
            }
            case 1 -> {
                if (this.viewToFocus.isFocusable()) {
                    this.viewToFocus.requestFocus();
                }
            }
            default -> {
                this.viewToFocus.requestFocus();
            }
        }
    }
}
