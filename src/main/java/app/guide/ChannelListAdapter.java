/*
 * Shows the channel guide as a RecyclerView list in which each row carries a channel's logo,
 * number, current program and next program. Items live in an AsyncListDiffer driven by
 * SpacerItem(1), which matches rows by channel id, so list updates go through the differ and are
 * diffed off the main thread. Each bind fills the row from the item's two EPG states, tags the
 * three tappable areas with the channel id, and installs ChannelFocusListener and
 * ChannelClickListener objects that call back into the five public callback fields.
 * onCreateViewHolder inflates the row and fails fast, naming the view, if any expected child is
 * missing.
 */
package app.guide;

import app.util.GuideViews;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.text.ChannelGuide;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdanex.androidtv.R;

import databinding.ItemChannelBinding;

import epg.ChannelListItem;
import epg.EpgLoaded;
import epg.EpgPlaceholder;
import epg.EpgState;


import media.stream.Channel;

import views.ViewFinder;

import java.util.List;

public final class ChannelListAdapter extends RecyclerView.Adapter {

    /**
     * Gets the next program (or null when not loaded) and the focus flag when the next-program
     * area gains or loses focus; null turns the callback off.
     */
    public Function2 nextProgramFocusListener;
    /**
     * Gets the channel and its loaded next program when the next-program area is clicked; never
     * called while that program is a placeholder or absent.
     */
    public Function2 programClickListener;
    /**
     * Gets the channel when the guide card area of a row is clicked.
     */
    public Function1 channelClickListener;
    /**
     * Gets the channel when the current-program area of a row is clicked.
     */
    public Function1 channelInfoListener;
    /**
     * Gets the current program (or null when not loaded) and the focus flag when the
     * current-program area gains or loses focus.
     */
    public Function2 currentProgramFocusListener;
    /**
     * Holds the displayed list; SpacerItem type 1 treats rows with the same channel id as one item
     * and uses equals to decide whether that row needs rebinding.
     */
    public final AsyncListDiffer differ = new AsyncListDiffer(this, new SpacerItem(1));
    /**
     * Supplies the noEpgInfo text shown for a channel whose EPG state is neither loading nor
     * loaded.
     */
    public ChannelGuide placeholder = new ChannelGuide();

    /**
     * Typed bind called from the RecyclerView override; position indexes the differ's current
     * list, so it must be below getItemCount or get throws.
     */
    private void onBindViewHolder(ChannelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List currentList = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        ChannelListItem item = (ChannelListItem) currentList.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ItemChannelBinding itemChannelBinding = holder.binding;

        // Load logo image
        ImageView imgvChannelLogo = itemChannelBinding.channelLogo;
        Intrinsics.checkNotNullExpressionValue(imgvChannelLogo, "imgvChannelLogo");
        Channel channel = item.channel;
        String logo = channel.logoUrl;
        GuideViews.loadImage(imgvChannelLogo, logo);

        // Set channel number
        itemChannelBinding.channelNumber.setText(channel.number);

        // Bind EPG info/loading state for the current program
        EpgState epgState = item.currentEpg;
        // Each EPG state falls into one of three cases: a placeholder while loading, a loaded
        // entry, or anything else, which is shown as no information.
        boolean currentLoading = epgState instanceof EpgPlaceholder;
        ChannelListAdapter owner = holder.adapter;
        ViewAnimator viewAnimator = itemChannelBinding.currentTimeSwitcher;
        ViewAnimator viewAnimator2 = itemChannelBinding.currentNameSwitcher;
        // Both switchers move to child 1, the loading state, together so the name and time of the
        // same program never disagree.
        if (currentLoading) {
            viewAnimator2.setDisplayedChild(1);
            viewAnimator.setDisplayedChild(1);
        } else {
            boolean epgAvailable = epgState instanceof EpgLoaded;
            TextView currentEpgTime = itemChannelBinding.currentTime;
            TextView txtCurrentEpgName = itemChannelBinding.currentName;
            // Child 0 must be restored here, because a recycled holder may still be showing the
            // loading child left over from the item it showed before.
            viewAnimator2.setDisplayedChild(0);
            viewAnimator.setDisplayedChild(0);
            if (epgAvailable) {
                EpgLoaded epgLoaded = (EpgLoaded) epgState;
                txtCurrentEpgName.setText(epgLoaded.epg.programName);
                currentEpgTime.setText(GuideViews.formatDuration(epgLoaded.epg));
            } else {
                // Without EPG data the row shows the adapter's no-info text and a dashed time,
                // overwriting any text left in a recycled row.
                ChannelGuide channelGuide = owner.placeholder;
                txtCurrentEpgName.setText(channelGuide.noEpgInfo);
                currentEpgTime.setText("--:--");
            }
        }

        // Bind EPG info/loading state for the next program
        EpgState epgState2 = item.nextEpg;
        // True while the next program is still loading; the branches below mirror the
        // current-program handling exactly, with the next-program views.
        boolean epgAvailable = epgState2 instanceof EpgPlaceholder;
        ViewAnimator nextEpgTimeSwitcher = itemChannelBinding.nextTimeSwitcher;
        ViewAnimator nextEpgNameSwitcher = itemChannelBinding.nextNameSwitcher;
        if (epgAvailable) {
            nextEpgNameSwitcher.setDisplayedChild(1);
            nextEpgTimeSwitcher.setDisplayedChild(1);
        } else {
            boolean epgAvailable2 = epgState2 instanceof EpgLoaded;
            TextView nextEpgTime = itemChannelBinding.nextTime;
            TextView nextEpgName = itemChannelBinding.nextName;
            nextEpgNameSwitcher.setDisplayedChild(0);
            nextEpgTimeSwitcher.setDisplayedChild(0);
            if (epgAvailable2) {
                EpgLoaded epgLoaded2 = (EpgLoaded) epgState2;
                nextEpgName.setText(epgLoaded2.epg.programName);
                nextEpgTime.setText(GuideViews.formatDuration(epgLoaded2.epg));
            } else {
                ChannelGuide channelGuide = owner.placeholder;
                nextEpgName.setText(channelGuide.noEpgInfo);
                nextEpgTime.setText("--:--");
            }
        }

        // The numeric channel id is used for the view tags below and is the same value SpacerItem
        // compares to match rows.
        int channelId = channel.id;

        // Tag the views with the channel id
        ConstraintLayout constraintLayout = itemChannelBinding.currentEpgLayout;
        // Each tag is a prefix plus the channel id, e.g. channel 42 gives "current_42", "next_42"
        // and "guide_42", so every area in every row carries a distinct tag.
        constraintLayout.setTag("current_" + channelId);
        ConstraintLayout constraintLayout2 = itemChannelBinding.nextEpgLayout;
        constraintLayout2.setTag("next_" + channelId);
        ConstraintLayout constraintLayout3 = itemChannelBinding.guideCard;
        constraintLayout3.setTag("guide_" + channelId);

        // Focus and click listeners for the current and next programs and the guide card
        constraintLayout.setOnFocusChangeListener(new ChannelFocusListener(holder, item, holder.adapter, 0));
        constraintLayout2.setOnFocusChangeListener(new ChannelFocusListener(holder, item, holder.adapter, 1));
        constraintLayout.setOnClickListener(new ChannelClickListener(holder.adapter, item, 0));
        // The two-argument constructor sets kind 1, so this click reports the next program through
        // programClickListener.
        constraintLayout2.setOnClickListener(new ChannelClickListener(item, holder.adapter));
        // Kind 2 falls to the default branch of onClick, which reports a guide card click through
        // channelClickListener.
        constraintLayout3.setOnClickListener(new ChannelClickListener(holder.adapter, item, 2));
    }

    public ChannelListAdapter() {
    }

    /**
     * AsyncListDiffer hands out a read-only list, so callers can read the rows but changes must go
     * through the differ.
     */
    public List getCurrentList() {
        return this.differ.getCurrentList();
    }

    @Override
    public int getItemCount() {
        List currentList = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        return currentList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int p1) {
        // The cast holds because onCreateViewHolder returns ChannelViewHolder or throws, never
        // another holder type.
        onBindViewHolder((ChannelViewHolder) p0, p1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent, because RecyclerView attaches item views itself
        // when it lays them out.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_list_item, parent, false);
        // missingId is set before each lookup, so on the first child that is absent it already
        // names that child for the exception at the end.
        int missingId = R.id.cardview_tv_guide;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cardview_tv_guide, inflate);
        if (constraintLayout != null) {
            missingId = R.id.guideline_channel_logo_start;
            // Guidelines, spaces, the channel info layout and shimmer frames are only checked for
            // presence; they are not kept in the binding.
            if (((Guideline) ViewFinder.findChildViewById(R.id.guideline_channel_logo_start, inflate)) != null) {
                missingId = R.id.guideline_v;
                if (((Guideline) ViewFinder.findChildViewById(R.id.guideline_v, inflate)) != null) {
                    missingId = R.id.imgv_channel_logo;
                    ImageView channelLogo = (ImageView) ViewFinder.findChildViewById(R.id.imgv_channel_logo, inflate);
                    if (channelLogo != null) {
                        missingId = R.id.layout_channel_info;
                        if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.layout_channel_info, inflate)) != null) {
                            missingId = R.id.layout_current_epg;
                            ConstraintLayout currentEpgLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layout_current_epg, inflate);
                            if (currentEpgLayout != null) {
                                missingId = R.id.layout_next_epg;
                                ConstraintLayout nextEpgLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layout_next_epg, inflate);
                                if (nextEpgLayout != null) {
                                    missingId = R.id.padding_current_epg_layout_bottom;
                                    if (((Space) ViewFinder.findChildViewById(R.id.padding_current_epg_layout_bottom, inflate)) != null) {
                                        missingId = R.id.padding_current_epg_layout_top;
                                        if (((Space) ViewFinder.findChildViewById(R.id.padding_current_epg_layout_top, inflate)) != null) {
                                            missingId = R.id.padding_next_epg_end;
                                            if (((Space) ViewFinder.findChildViewById(R.id.padding_next_epg_end, inflate)) != null) {
                                                missingId = R.id.padding_next_epg_layout_bottom;
                                                if (((Space) ViewFinder.findChildViewById(R.id.padding_next_epg_layout_bottom, inflate)) != null) {
                                                    missingId = R.id.padding_next_epg_layout_top;
                                                    if (((Space) ViewFinder.findChildViewById(R.id.padding_next_epg_layout_top, inflate)) != null) {
                                                        missingId = R.id.padding_next_epg_start;
                                                        if (((Space) ViewFinder.findChildViewById(R.id.padding_next_epg_start, inflate)) != null) {
                                                            missingId = R.id.shimmer_current_epg_name;
                                                            if (((ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmer_current_epg_name, inflate)) != null) {
                                                                missingId = R.id.shimmer_current_epg_time;
                                                                if (((ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmer_current_epg_time, inflate)) != null) {
                                                                    missingId = R.id.shimmer_next_epg_name;
                                                                    if (((ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmer_next_epg_name, inflate)) != null) {
                                                                        missingId = R.id.shimmer_next_epg_time;
                                                                        if (((ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmer_next_epg_time, inflate)) != null) {
                                                                            missingId = R.id.txt_channel_number;
                                                                            TextView txtChannelNumber = (TextView) ViewFinder.findChildViewById(R.id.txt_channel_number, inflate);
                                                                            if (txtChannelNumber != null) {
                                                                                missingId = R.id.txt_current_epg_time;
                                                                                TextView currentEpgTime = (TextView) ViewFinder.findChildViewById(R.id.txt_current_epg_time, inflate);
                                                                                if (currentEpgTime != null) {
                                                                                    missingId = R.id.txt_current_program_name;
                                                                                    TextView txtCurrentProgramName = (TextView) ViewFinder.findChildViewById(R.id.txt_current_program_name, inflate);
                                                                                    if (txtCurrentProgramName != null) {
                                                                                        missingId = R.id.txt_next_epg_time;
                                                                                        TextView txtNextEpgTime = (TextView) ViewFinder.findChildViewById(R.id.txt_next_epg_time, inflate);
                                                                                        if (txtNextEpgTime != null) {
                                                                                            missingId = R.id.txt_next_program_name;
                                                                                            TextView txtNextProgramName = (TextView) ViewFinder.findChildViewById(R.id.txt_next_program_name, inflate);
                                                                                            if (txtNextProgramName != null) {
                                                                                                missingId = R.id.view_switcher_current_program_name;
                                                                                                ViewSwitcher viewSwitcherCurrentProgramName = (ViewSwitcher) ViewFinder.findChildViewById(R.id.view_switcher_current_program_name, inflate);
                                                                                                if (viewSwitcherCurrentProgramName != null) {
                                                                                                    missingId = R.id.view_switcher_current_program_time;
                                                                                                    ViewSwitcher viewSwitcherCurrentProgramTime = (ViewSwitcher) ViewFinder.findChildViewById(R.id.view_switcher_current_program_time, inflate);
                                                                                                    if (viewSwitcherCurrentProgramTime != null) {
                                                                                                        missingId = R.id.view_switcher_next_program_name;
                                                                                                        ViewSwitcher viewSwitcherNextProgramName = (ViewSwitcher) ViewFinder.findChildViewById(R.id.view_switcher_next_program_name, inflate);
                                                                                                        if (viewSwitcherNextProgramName != null) {
                                                                                                            missingId = R.id.view_switcher_next_program_time;
                                                                                                            ViewSwitcher viewSwitcherNextProgramTime = (ViewSwitcher) ViewFinder.findChildViewById(R.id.view_switcher_next_program_time, inflate);
                                                                                                            if (viewSwitcherNextProgramTime != null) {
                                                                                                                // Reached only when every lookup succeeded; the root
                                                                                                                // is cast to ConstraintLayout, so the row layout's
                                                                                                                // root element must be one.
                                                                                                                return new ChannelViewHolder(this, new ItemChannelBinding((ConstraintLayout) inflate, constraintLayout, channelLogo, currentEpgLayout, nextEpgLayout, txtChannelNumber, currentEpgTime, txtCurrentProgramName, txtNextEpgTime, txtNextProgramName, viewSwitcherCurrentProgramName, viewSwitcherCurrentProgramTime, viewSwitcherNextProgramName, viewSwitcherNextProgramTime));
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the layout lacked the next-program time switcher, missingId would still
        // hold R.id.view_switcher_next_program_time and its resource name goes into the message.
        String s = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}
