/*
 * Holds the programme info panel's views: a channel-info layout, a thumbnail, a title anchor, the
 * name, time and summary texts, and three buttons, each with its label. bind resolves all thirteen
 * children through ChannelListBinding.find, so any missing one aborts with a named exception. It
 * keeps the view it was given as root. The constructor adds role names: programPlot is the summary
 * text, btnPrimary and showMoreDetailsBtn are both the close button, editMyListBtn is the record
 * button, and showMoreDetailsAvailableBtn is the restart button.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdanex.androidtv.R;

/**
 * Binding of layout fragment_content_info (programme info), used by ContentInfoFragment and by the
 * guide's programme popup. The callers name the three buttons by their roles; those names are kept
 * as second fields on the same views.
 */
public final class FragmentContentInfoBinding implements ViewBinding {
    public final View root;
    public final ConstraintLayout channelInfoLayout;
    public final CardView cardviewEpgThumbnail;
    public final ImageView imgEpgThumbnail;
    public final View titleAnchor;
    public final TextView programName;
    public final TextView programTime;
    public final TextView programDescription;
    public final View closeButton;
    public final TextView closeButtonText;
    public final View recordButton;
    public final TextView recordButtonText;
    public final View restartButton;
    public final TextView restartButtonText;

    /**
     * Role names stored as second references to the views above. None of them gets a widget of its
     * own.
     */
    public final TextView programPlot;
    public final View btnPrimary;
    public final View showMoreDetailsBtn;
    public final View editMyListBtn;
    public final View showMoreDetailsAvailableBtn;

    public FragmentContentInfoBinding(View root, ConstraintLayout channelInfoLayout, CardView cardviewEpgThumbnail,
            ImageView imgEpgThumbnail, View titleAnchor, TextView programName, TextView programTime,
            TextView programDescription, View closeButton, TextView closeButtonText, View recordButton,
            TextView recordButtonText, View restartButton, TextView restartButtonText) {
        this.root = root;
        this.channelInfoLayout = channelInfoLayout;
        this.cardviewEpgThumbnail = cardviewEpgThumbnail;
        this.imgEpgThumbnail = imgEpgThumbnail;
        this.titleAnchor = titleAnchor;
        this.programName = programName;
        this.programTime = programTime;
        this.programDescription = programDescription;
        this.closeButton = closeButton;
        this.closeButtonText = closeButtonText;
        this.recordButton = recordButton;
        this.recordButtonText = recordButtonText;
        this.restartButton = restartButton;
        this.restartButtonText = restartButtonText;
        this.programPlot = programDescription;
        // btnPrimary and showMoreDetailsBtn are one view. A click listener set through one name
        // replaces the listener set through the other.
        this.btnPrimary = closeButton;
        this.showMoreDetailsBtn = closeButton;
        this.editMyListBtn = recordButton;
        this.showMoreDetailsAvailableBtn = restartButton;
    }

    public static FragmentContentInfoBinding bind(View root) {
        // Reuses the channel guide's strict lookup. Note that the view with id txt_program_summary
        // is stored as programDescription, and through it as programPlot.
        return new FragmentContentInfoBinding(root, ChannelListBinding.find(root, R.id.layout_channel_info),
                ChannelListBinding.find(root, R.id.cardview_epg_thumbnail), ChannelListBinding.find(root, R.id.img_epg_thumbnail),
                ChannelListBinding.find(root, R.id.view_title_anchor), ChannelListBinding.find(root, R.id.txt_program_name),
                ChannelListBinding.find(root, R.id.txt_program_time), ChannelListBinding.find(root, R.id.txt_program_summary),
                ChannelListBinding.find(root, R.id.btn_close), ChannelListBinding.find(root, R.id.txt_btn_close),
                ChannelListBinding.find(root, R.id.btn_record), ChannelListBinding.find(root, R.id.txt_btn_record),
                ChannelListBinding.find(root, R.id.btn_restart), ChannelListBinding.find(root, R.id.txt_btn_restart));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
