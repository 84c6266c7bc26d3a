/*
 * Holds every view of the player's control overlay, each found once when the binding is built.
 * bind finds the controller under the player view, and the constructor looks up each child and
 * wraps grouped parts in small holder classes. find throws with the resource name of any ID it
 * cannot locate. Each holder searches only its own root, so an ID used in several groups resolves
 * to that group's own view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdanex.androidtv.R;

import databinding.ChannelCardBinding;

/** Binding of layout player_controls, the PlayerView's controller (info bar and control row). */
public final class PlayerBinding implements ViewBinding {
    /**
     * The controller root, also returned by getRoot.
     */
    public final ConstraintLayout controller;
    public final ControlsBinding controls;
    public final ChannelLogo includeChannelLogo;
    public final ItemGroup includeItemGroup;
    public final View imgArrowUpProgram;
    public final View imgArrowDownProgram;
    public final View layoutPrevProgram;
    public final View layoutNextProgram;
    public final View layoutPrevChannel;
    public final View layoutNextChannel;
    public final ImageView favoriteIcon;
    public final View restartButton;
    public final ImageView liveIcon;
    public final ImageView playPauseIcon;
    public final View btnGuide;
    public final View btnInfo;
    public final View btnDetails;
    public final ShimmerFrameLayout shimmerLayout;
    public final ProgramViews programViews;
    public final Badge previousBadge;
    public final Badge nextBadge;
    public final ChannelCardBinding prevChannel;
    public final ChannelCardBinding nextChannel;
    public final ChannelCardBinding currentChannel;

    /**
     * Any missing view aborts construction, so a partly bound instance never exists.
     */
    public PlayerBinding(View root) {
        controller = (ConstraintLayout) root;
        controls = new ControlsBinding(find(root, R.id.controls), 0);
        includeChannelLogo = new ChannelLogo(find(root, R.id.include_channel_logo));
        includeItemGroup = new ItemGroup(find(root, R.id.include_item_group));
        imgArrowUpProgram = find(root, R.id.img_arrow_up_program);
        imgArrowDownProgram = find(root, R.id.img_arrow_down_program);
        layoutPrevProgram = find(root, R.id.layout_prev_program);
        layoutNextProgram = find(root, R.id.layout_next_program);
        layoutPrevChannel = find(root, R.id.layout_prev_channel);
        layoutNextChannel = find(root, R.id.layout_next_channel);
        favoriteIcon = find(root, R.id.favorite_icon);
        restartButton = find(root, R.id.restart_button);
        liveIcon = find(root, R.id.live_icon);
        playPauseIcon = find(root, R.id.play_pause_icon);
        btnGuide = find(root, R.id.btn_guide);
        btnInfo = find(root, R.id.btn_info);
        btnDetails = find(root, R.id.btn_details);
        shimmerLayout = find(root, R.id.shimmer_layout);
        // The program views, badges and logo are includes whose children are bound by their
        // holders.
        programViews = new ProgramViews(find(root, R.id.program_views));
        previousBadge = new Badge(find(root, R.id.previous_badge));
        nextBadge = new Badge(find(root, R.id.next_badge));
        // The three channel cards use the card layout's own binding over the included view.
        prevChannel = ChannelCardBinding.bind(find(root, R.id.prev_channel));
        nextChannel = ChannelCardBinding.bind(find(root, R.id.next_channel));
        currentChannel = ChannelCardBinding.bind(find(root, R.id.current_channel));
    }

    /**
     * The cast to T is unchecked: asking for a type the view does not have throws
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        // ViewBindings searches the root's descendants, not the root itself.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the integer ID into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Binds the controller that the PlayerView inflated from player_controls. */
    public static PlayerBinding bind(View playerView) {
        // The player view must already have inflated its controller, or this throws.
        return new PlayerBinding(find(playerView, R.id.controller));
    }

    @Override
    public ConstraintLayout getRoot() {
        return controller;
    }

    public static final class ChannelLogo {
        public final View root;
        public final ImageView imgvChannelLogo;

        ChannelLogo(View root) {
            this.root = root;
            // Found under the include's root, not under the controller.
            imgvChannelLogo = find(root, R.id.imgv_channel_logo);
        }
    }

    public static final class ItemGroup {
        public final View root;
        public final View layoutItemGroup;

        ItemGroup(View root) {
            this.root = root;
            layoutItemGroup = find(root, R.id.layout_item_group);
        }
    }

    /**
     * Groups the current program's title, time, live badge and progress views under one include.
     */
    public static final class ProgramViews {
        public final View root;
        public final TextView title;
        public final TextView timeText;
        /**
         * Looked up within this group only, so it is a different view from each Badge's live
         * badge.
         */
        public final View txtLiveBadge;
        public final View txtProgressTime;
        public final View programProgressbar;
        public final Guideline programProgressPlayed;

        ProgramViews(View root) {
            this.root = root;
            title = find(root, R.id.title);
            timeText = find(root, R.id.time_text);
            txtLiveBadge = find(root, R.id.txt_live_badge);
            txtProgressTime = find(root, R.id.txt_progress_time);
            programProgressbar = find(root, R.id.program_progressbar);
            programProgressPlayed = find(root, R.id.program_progress_played);
        }
    }

    /**
     * Used for both the previous and the next badge; each instance wraps one include.
     */
    public static final class Badge {
        public final View root;
        public final TextView nameText;
        public final TextView detailText;
        public final View txtLiveBadge;
        public final ImageView imgRecord;

        Badge(View root) {
            this.root = root;
            nameText = find(root, R.id.name_text);
            detailText = find(root, R.id.detail_text);
            // Resolves within this badge, so the previous and next badges each get their own.
            txtLiveBadge = find(root, R.id.txt_live_badge);
            imgRecord = find(root, R.id.img_record);
        }
    }
}
