/*
 * Tasks posted by the channel guide fragment, chosen by action. Action 0 finds the view that
 * carries the fragment's pendingScrollTag and posts a FocusRunnable to it, and does nothing when
 * there is no such view. Any other action finds the current channel's index in the channel
 * adapter's list by id, selects that row, scrolls to the focused EPG item, and sets scrollPending
 * so this happens once. It then shows the content switcher's first child on every run.
 */
package app.livetv.ui;

import android.view.View;

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;

import java.util.Iterator;
import java.util.List;

import app.common.ChannelGuideCompanion;
import epg.ChannelListItem;
import app.ui.state.SelectedChannelState;
import kotlin.jvm.internal.Intrinsics;
import media.stream.Channel;

/**
 * Tasks posted by the channel guide: action 0 re-posts to the view tagged
 * with the pending scroll tag, the other action selects the current channel
 * in the grid once and shows the content.
 */
public final class FocusRestoreRunnable implements Runnable {
    public final int action;
    public final ChannelGuideFragment owner;

    public FocusRestoreRunnable(ChannelGuideFragment owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        View findViewWithTag;
        int i = this.action;
        ChannelGuideFragment channelGuideFragment = owner;
        switch (i) {
            case 0:
                ChannelGuideCompanion companion = ChannelGuideFragment.Companion;
                Intrinsics.checkNotNullParameter(channelGuideFragment, "this$0");
                View view = channelGuideFragment.getView();
                // A detached fragment view or an unmatched tag both leave findViewWithTag null, so
                // nothing is posted.
                if (view == null || (findViewWithTag = view.findViewWithTag(channelGuideFragment.pendingScrollTag)) == null) {
                    findViewWithTag = null;
                }
                if (findViewWithTag != null) {
                    findViewWithTag.post(new FocusRunnable(1, findViewWithTag));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(channelGuideFragment, "this$0");
                Channel channel = ((SelectedChannelState) channelGuideFragment.getLivePlayerViewModel().channelState.flow.getValue()).currentChannel;
                // scrollPending gates the selection: once it is set below, later runs go straight
                // to the switcher.
                if (channel != null && !channelGuideFragment.scrollPending) {
                    List list = channelGuideFragment.getChannelAdapter().getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
                    Iterator it = list.iterator();
                    int i2 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            // -1 marks that no item has a matching channel id; for example,
                            // searching for id 9 in items with ids 5, 9 and 12 stops at index 1.
                            i2 = -1;
                            break;
                        } else if (((ChannelListItem) it.next()).channel.id == channel.id) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                    if (i2 >= 0) {
                        channelGuideFragment.getBinding2().channelGrid.setSelectedPosition(i2);
                        channelGuideFragment.scrollToFocusedEpgItem();
                    }
                    // The flag is set even when the channel was not found, so the search is not
                    // retried on later runs.
                    channelGuideFragment.scrollPending = true;
                }
                // Runs on every path, so the content is shown whether or not a row was selected.
                channelGuideFragment.getBinding2().contentSwitcher.setDisplayedChild(0);
                return;
        }
    }
}
