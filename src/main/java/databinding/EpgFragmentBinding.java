/*
 * Holds the views of the channel-details screen: the programme thumbnail, the programme and date
 * grids, and the texts of the selected programme. The constructor stores each view under its id
 * name and again under a role name. epgGrid is recyclerChannels and dateGrid is recyclerDate.
 * txtProgramTitle, txtProgramDescription and txtProgramTime are the three current-programme texts.
 * No lookup happens here; callers pass the views in already found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout fragment_channel_details (one channel's programmes with a day strip). The
 * callers name some views by their role rather than by id; those names are kept as second fields.
 */
public final class EpgFragmentBinding implements ViewBinding {
    public final CardView cardviewEpgThumbnail;
    public final ImageView imgEpgThumbnail;
    public final VerticalGridView recyclerChannels;
    public final VerticalGridView recyclerDate;
    public final TextView txtCurrentEpgName;
    public final TextView txtCurrentEpgSummary;
    public final TextView txtCurrentEpgTime;
    public final TextView txtTvGuideTitle;

    /**
     * Second references only: these share their widgets with the id-named fields, so setting a
     * grid's adapter through either name affects the same grid.
     */
    public final VerticalGridView epgGrid;
    public final VerticalGridView dateGrid;
    public final TextView txtProgramTitle;
    public final TextView txtProgramDescription;
    public final TextView txtProgramTime;

    public EpgFragmentBinding(CardView cardviewEpgThumbnail, ImageView imgEpgThumbnail, VerticalGridView recyclerChannels,
            VerticalGridView recyclerDate, TextView txtCurrentEpgName, TextView txtCurrentEpgSummary,
            TextView txtCurrentEpgTime, TextView txtTvGuideTitle) {
        this.cardviewEpgThumbnail = cardviewEpgThumbnail;
        this.imgEpgThumbnail = imgEpgThumbnail;
        this.recyclerChannels = recyclerChannels;
        this.recyclerDate = recyclerDate;
        this.txtCurrentEpgName = txtCurrentEpgName;
        this.txtCurrentEpgSummary = txtCurrentEpgSummary;
        this.txtCurrentEpgTime = txtCurrentEpgTime;
        this.txtTvGuideTitle = txtTvGuideTitle;
        this.epgGrid = recyclerChannels;
        this.dateGrid = recyclerDate;
        this.txtProgramTitle = txtCurrentEpgName;
        this.txtProgramDescription = txtCurrentEpgSummary;
        this.txtProgramTime = txtCurrentEpgTime;
    }

    /** The screen's root layout, the parent of the programme grid. */
    @Override
    public View getRoot() {
        // Read from the programme grid's parent on each call, so the grid must be placed directly
        // under the layout root. A grid without a parent gives null.
        return (View) recyclerChannels.getParent();
    }
}
