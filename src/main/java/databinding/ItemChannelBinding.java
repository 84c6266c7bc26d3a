/*
 * Holds one channel-guide row: the root and card layouts, the channel logo and channel number,
 * and, for both the current and the next programme, a layout plus a time text and a name text.
 * Each of the four texts is paired with its own ViewSwitcher. The caller finds and passes every
 * view. This class only stores them, with no role names, and getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout channel_list_item (a channel guide row); ChannelListAdapter finds the views. */
public final class ItemChannelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout guideCard;
    public final ImageView channelLogo;
    public final ConstraintLayout currentEpgLayout;
    public final ConstraintLayout nextEpgLayout;
    public final TextView channelNumber;
    public final TextView currentTime;
    public final TextView currentName;
    public final TextView nextTime;
    public final TextView nextName;
    /**
     * One switcher per programme text, so the name and time of the current and the next slot can
     * each be flipped on its own.
     */
    public final ViewSwitcher currentNameSwitcher;
    public final ViewSwitcher currentTimeSwitcher;
    public final ViewSwitcher nextNameSwitcher;
    public final ViewSwitcher nextTimeSwitcher;

    public ItemChannelBinding(ConstraintLayout rootView, ConstraintLayout guideCard, ImageView channelLogo,
            ConstraintLayout currentEpgLayout, ConstraintLayout nextEpgLayout, TextView channelNumber,
            TextView currentTime, TextView currentName, TextView nextTime, TextView nextName,
            ViewSwitcher currentNameSwitcher, ViewSwitcher currentTimeSwitcher, ViewSwitcher nextNameSwitcher,
            ViewSwitcher nextTimeSwitcher) {
        this.rootView = rootView;
        this.guideCard = guideCard;
        this.channelLogo = channelLogo;
        this.currentEpgLayout = currentEpgLayout;
        this.nextEpgLayout = nextEpgLayout;
        this.channelNumber = channelNumber;
        this.currentTime = currentTime;
        this.currentName = currentName;
        this.nextTime = nextTime;
        this.nextName = nextName;
        this.currentNameSwitcher = currentNameSwitcher;
        this.currentTimeSwitcher = currentTimeSwitcher;
        this.nextNameSwitcher = nextNameSwitcher;
        this.nextTimeSwitcher = nextTimeSwitcher;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
