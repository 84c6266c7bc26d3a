/*
 * Channel guide task that shows the loading switcher's first child and then posts a FocusRunnable2
 * to the grid view, passing along 0 or 1 by variant.
 */
package app.livetv.ui;

import androidx.leanback.widget.VerticalGridView;

import app.common.ChannelGuideCompanion;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the first child of the guide's loading switcher, then posts a
 * follow-up task for the grid; the variant is passed on to that task.
 */
public final class VerticalGridRunnable implements Runnable {

    /**
     * 0 runs run0; any other value runs run1, which passes 1, so values above 1 act as 1.
     */
    public final int variant;
    public final ChannelGuideFragment fragment;
    public final VerticalGridView gridView;

    public VerticalGridRunnable(ChannelGuideFragment fragment, VerticalGridView gridView, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.gridView = gridView;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0 -> run0();
            default -> run1();
        }
    }

    private void run0() {
        ChannelGuideFragment this$0 = fragment;
        VerticalGridView this_with = gridView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        ChannelGuideCompanion companion = ChannelGuideFragment.Companion;
        this$0.getBinding2().loadingSwitcher.setDisplayedChild(0);
        // Posting runs the grid task on a later turn of the message loop, after the switcher
        // change.
        this_with.post(new FocusRunnable2(this_with, 0));
    }

    private void run1() {
        ChannelGuideFragment this$0 = fragment;
        VerticalGridView this_with = gridView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        ChannelGuideCompanion companion = ChannelGuideFragment.Companion;
        this$0.getBinding2().loadingSwitcher.setDisplayedChild(0);
        this_with.post(new FocusRunnable2(this_with, 1));
    }
}
