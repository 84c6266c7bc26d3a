/*
 * Lists a channel's schedule as a RecyclerView, one row per ChannelEpg, showing start time,
 * program name and a live badge for the program airing now. The list sits in an AsyncListDiffer
 * with SpacerItem(0), which treats entries with the same start date as one program. Binding
 * colours the current program's start time orange and installs a NavArrowFocusListener carrying
 * the program on each row. Creating a holder inflates the row layout and throws with the view's
 * resource name if any expected child is missing.
 */
package app.guide;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.livetv.ui.NavArrowFocusListener;

import com.obdanex.androidtv.R;

import databinding.ItemEpgBinding;


import java.time.format.DateTimeFormatter;

import media.stream.ChannelEpg;

import androidx.core.content.res.ResourcesCompat;

import views.ViewFinder;

import java.util.List;

public final class EpgListAdapter extends RecyclerView.Adapter {

    public final AsyncListDiffer differ = new AsyncListDiffer(this, new SpacerItem(0));
    public Function1 listener;

    /**
     * position indexes the differ's current list and each element is cast to ChannelEpg, so this
     * adapter's list must hold only those.
     */
    private void onBindViewHolder(EpgItemViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        List currentList = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        Object get = currentList.get(position);
        Intrinsics.checkNotNullExpressionValue(get, "get(...)");
        ChannelEpg epg = (ChannelEpg) get;
        ItemEpgBinding itemEpgBinding = holder.binding;
        // Start time is shown in 24-hour form, e.g. a program starting at 9:05 pm shows "21:05".
        itemEpgBinding.startTime.setText(epg.startDate.format(DateTimeFormatter.ofPattern("HH:mm")));
        itemEpgBinding.programName.setText(epg.programName);
        View txtLiveBadge = itemEpgBinding.liveBadge;
        Intrinsics.checkNotNullExpressionValue(txtLiveBadge, "txtLiveBadge");
        boolean isCurrent = epg.isCurrent;
        // Visibility is set on every bind in both directions, so a recycled row never keeps the
        // badge of a live program; GONE also frees the badge's space.
        txtLiveBadge.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
        Resources resources = itemEpgBinding.rootView.getResources();
        // Live programs get orange start times and others gray; passing null as the theme resolves
        // the colour without theme attributes.
        itemEpgBinding.startTime.setTextColor(ResourcesCompat.getColor(resources, isCurrent ? R.color.orange : R.color.text_color_gray, null));
        // The listener gets kind 2, this adapter and the program, and is replaced on each bind so
        // a recycled row reports its new program.
        itemEpgBinding.rootView.setOnFocusChangeListener(new NavArrowFocusListener(2, holder.adapter, epg));

    }

    public EpgListAdapter() {
    }

    @Override
    public int getItemCount() {
        List currentList = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        return currentList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int p1) {
        // The cast holds because onCreateViewHolder returns EpgItemViewHolder or throws, never
        // another holder type.
        onBindViewHolder((EpgItemViewHolder) p0, p1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_epg_item, parent, false);
        // missingId is set before each lookup so that, on the first absent child, the exception
        // below names exactly that view.
        int missingId = R.id.guideline_details_epg_bottom;
        if (((Guideline) ViewFinder.findChildViewById(R.id.guideline_details_epg_bottom, inflate)) != null) {
            missingId = R.id.guideline_details_epg_end;
            if (((Guideline) ViewFinder.findChildViewById(R.id.guideline_details_epg_end, inflate)) != null) {
                missingId = R.id.guideline_details_epg_start;
                if (((Guideline) ViewFinder.findChildViewById(R.id.guideline_details_epg_start, inflate)) != null) {
                    missingId = R.id.guideline_details_epg_top;
                    if (((Guideline) ViewFinder.findChildViewById(R.id.guideline_details_epg_top, inflate)) != null) {
                        missingId = R.id.space1;
                        if (((Space) ViewFinder.findChildViewById(R.id.space1, inflate)) != null) {
                            missingId = R.id.txt_epg_start_time;
                            TextView startTime = (TextView) ViewFinder.findChildViewById(R.id.txt_epg_start_time, inflate);
                            if (startTime != null) {
                                missingId = R.id.txt_live_badge;
                                TextView liveBadge = (TextView) ViewFinder.findChildViewById(R.id.txt_live_badge, inflate);
                                if (liveBadge != null) {
                                    missingId = R.id.txt_program_name;
                                    TextView programName = (TextView) ViewFinder.findChildViewById(R.id.txt_program_name, inflate);
                                    if (programName != null) {
                                        // Only the three text views go into the binding; the
                                        // guidelines and the space are checked for presence and
                                        // then dropped.
                                        return new EpgItemViewHolder(this, new ItemEpgBinding((ConstraintLayout) inflate, startTime, liveBadge, programName));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, a layout without the live badge leaves missingId at R.id.txt_live_badge and
        // its resource name goes into the message.
        String s = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}
