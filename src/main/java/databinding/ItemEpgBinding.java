/*
 * Holds one programme row of the channel-details screen: its root layout, the start-time text, a
 * live-badge text and the programme name. The caller finds the views and passes them in; the
 * binding only stores them and returns rootView from getRoot.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout details_epg_item (a programme row of the channel details); EpgListAdapter finds the views. */
public final class ItemEpgBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView startTime;
    public final TextView liveBadge;
    public final TextView programName;

    public ItemEpgBinding(ConstraintLayout rootView, TextView startTime, TextView liveBadge, TextView programName) {
        this.rootView = rootView;
        this.startTime = startTime;
        this.liveBadge = liveBadge;
        this.programName = programName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
