/*
 * Collects the channel guide's views. bind looks up sixteen views by id under a root and passes
 * them to the constructor. The constructor stores each view under its id name and again under one
 * or two role names. The role names are plain second references: programGrid and gridHeader, for
 * example, are both the categories grid, and loadingSwitcher is the same switcher as
 * flipperCategories. find is shared with FragmentContentInfoBinding and turns a missing view into
 * a NullPointerException that names the resource. getRoot is not stored; it is read from the
 * programme popup's parent on each call.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.obdanex.androidtv.R;
import com.obdanex.androidtv.presentation.widget.ChannelListPopup;

import views.ViewFinder;

/**
 * Binding of layout fragment_channel_list (the channel guide). The callers name some views by their
 * role rather than by id; those names are kept as second fields on the same views.
 */
public final class ChannelListBinding implements ViewBinding {
    public final CardView cardviewEpgThumbnail;
    public final ImageView imgEpgThumbnail;
    public final FrameLayout layoutDividerCategory;
    public final ConstraintLayout layoutDividerCurrentChannel;
    public final ConstraintLayout layoutDividerNextChannel;
    public final ChannelListPopup popupEpgDetail;
    public final VerticalGridView recyclerCategories;
    public final VerticalGridView recyclerEpg;
    public final TextView txtCategoryTitle;
    public final TextView txtCurrentEpgName;
    public final TextView txtCurrentEpgSummary;
    public final TextView txtCurrentEpgTime;
    public final TextView txtCurrentProgramTitle;
    public final TextView txtNEXTProgramTitle;
    public final ViewSwitcher viewSwitcherCategories;
    public final ViewSwitcher viewSwitcherEpg;

    /**
     * Role names. The constructor assigns each one to one of the id-named views above, never to a
     * view of its own, so a change made through either name shows on the same widget.
     */
    public final FrameLayout menuFrame;
    public final ConstraintLayout leftDivider;
    public final ConstraintLayout rightDivider;
    public final ChannelListPopup channelListPopup;
    public final ChannelListPopup guideView;
    public final VerticalGridView gridHeader;
    public final VerticalGridView programGrid;
    public final VerticalGridView channelGrid;
    public final TextView textCategoriesSubtitle;
    public final TextView textNowSubtitle;
    public final TextView textNextSubtitle;
    public final TextView tvProgramName;
    public final TextView tvSummary;
    public final TextView tvDuration;
    public final ViewSwitcher flipperCategories;
    public final ViewSwitcher loadingSwitcher;
    public final ViewSwitcher flipperChannels;
    public final ViewSwitcher contentSwitcher;

    public ChannelListBinding(CardView cardviewEpgThumbnail, ImageView imgEpgThumbnail, FrameLayout layoutDividerCategory,
            ConstraintLayout layoutDividerCurrentChannel, ConstraintLayout layoutDividerNextChannel,
            ChannelListPopup popupEpgDetail, VerticalGridView recyclerCategories, VerticalGridView recyclerEpg,
            TextView txtCategoryTitle, TextView txtCurrentEpgName, TextView txtCurrentEpgSummary,
            TextView txtCurrentEpgTime, TextView txtCurrentProgramTitle, TextView txtNEXTProgramTitle,
            ViewSwitcher viewSwitcherCategories, ViewSwitcher viewSwitcherEpg) {
        this.cardviewEpgThumbnail = cardviewEpgThumbnail;
        this.imgEpgThumbnail = imgEpgThumbnail;
        this.layoutDividerCategory = layoutDividerCategory;
        this.layoutDividerCurrentChannel = layoutDividerCurrentChannel;
        this.layoutDividerNextChannel = layoutDividerNextChannel;
        this.popupEpgDetail = popupEpgDetail;
        this.recyclerCategories = recyclerCategories;
        this.recyclerEpg = recyclerEpg;
        this.txtCategoryTitle = txtCategoryTitle;
        this.txtCurrentEpgName = txtCurrentEpgName;
        this.txtCurrentEpgSummary = txtCurrentEpgSummary;
        this.txtCurrentEpgTime = txtCurrentEpgTime;
        this.txtCurrentProgramTitle = txtCurrentProgramTitle;
        this.txtNEXTProgramTitle = txtNEXTProgramTitle;
        this.viewSwitcherCategories = viewSwitcherCategories;
        this.viewSwitcherEpg = viewSwitcherEpg;
        this.menuFrame = layoutDividerCategory;
        this.leftDivider = layoutDividerCurrentChannel;
        this.rightDivider = layoutDividerNextChannel;
        this.channelListPopup = popupEpgDetail;
        this.guideView = popupEpgDetail;
        // Both gridHeader and programGrid point at the categories grid, and channelGrid is
        // recyclerEpg. Code using programGrid therefore reaches the categories list, not the EPG
        // grid.
        this.gridHeader = recyclerCategories;
        this.programGrid = recyclerCategories;
        this.channelGrid = recyclerEpg;
        this.textCategoriesSubtitle = txtCategoryTitle;
        this.textNowSubtitle = txtCurrentProgramTitle;
        this.textNextSubtitle = txtNEXTProgramTitle;
        this.tvProgramName = txtCurrentEpgName;
        this.tvSummary = txtCurrentEpgSummary;
        this.tvDuration = txtCurrentEpgTime;
        // The categories switcher is also loadingSwitcher, and the EPG switcher is also
        // contentSwitcher. Flipping through either role name flips the same ViewSwitcher.
        this.flipperCategories = viewSwitcherCategories;
        this.loadingSwitcher = viewSwitcherCategories;
        this.flipperChannels = viewSwitcherEpg;
        this.contentSwitcher = viewSwitcherEpg;
    }

    /**
     * Every view is required. The first id that find cannot resolve under root aborts the binding
     * with an exception, so bind never returns a binding with a null field. The arguments follow
     * the constructor's parameter order.
     */
    public static ChannelListBinding bind(View root) {
        return new ChannelListBinding(find(root, R.id.cardview_epg_thumbnail), find(root, R.id.img_epg_thumbnail),
                find(root, R.id.layout_divider_category), find(root, R.id.layout_divider_current_channel),
                find(root, R.id.layout_divider_next_channel), find(root, R.id.popup_epg_detail),
                find(root, R.id.recycler_categories), find(root, R.id.recycler_epg), find(root, R.id.txt_category_title),
                find(root, R.id.txt_current_epg_name), find(root, R.id.txt_current_epg_summary),
                find(root, R.id.txt_current_epg_time), find(root, R.id.txt_current_program_title),
                find(root, R.id.txt_NEXT_program_title), find(root, R.id.view_switcher_categories),
                find(root, R.id.view_switcher_epg));
    }

    /**
     * T is inferred from where the result is used, so the cast to the concrete view type happens
     * at the call site. An id whose view has another class fails there, not inside this method.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form, for example a
            // name ending in id/txt_category_title. The message therefore shows which layout entry
            // is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The guide's root layout, the parent of the programme popup. */
    @Override
    public View getRoot() {
        // The root is derived, not stored: it is whatever view currently parents the popup. The
        // popup must sit directly in the layout root, and a popup without a parent yields null.
        return (View) popupEpgDetail.getParent();
    }
}
