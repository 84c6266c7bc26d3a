/*
 * Backs a RecyclerView of rows that show a start time and a program name, with the entry list kept
 * by an AsyncListDiffer. onCreateViewHolder inflates the dvr_epg_item layout and checks that both
 * text views are present before wrapping them in an EpgItemBinding and an EpgViewHolder.
 */
package app.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.obdanex.androidtv.R;

import databinding.EpgItemBinding;

import java.util.Objects;

import views.ViewFinder;

import java.util.List;

public final class EpgAdapter extends RecyclerView.Adapter {
    public final AsyncListDiffer differ;

    public EpgAdapter() {
        // ItemListener built with 5 is the item callback the differ uses to compare entries of
        // successive lists.
        ItemListener diffCallback = new ItemListener(5);
        this.differ = new AsyncListDiffer(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        // The count follows the differ's current list, so it is 0 until a list has been submitted.
        List<Object> currentList = this.differ.getCurrentList();
        return currentList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<Object> currentList = this.differ.getCurrentList();
        Object epg = currentList.get(position);
        // requireNonNull throws for a null entry before anything else runs.
        Objects.requireNonNull(epg);
        // Binding always ends in a NullPointerException
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because the RecyclerView adds the row to its parent
        // itself.
        View view = inflater.inflate(R.layout.dvr_epg_item, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.txt_epg_start_time;
        AppCompatTextView startTime = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_epg_start_time, view);
        if (startTime != null) {
            missingId = R.id.txt_program_name;
            AppCompatTextView programName = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_program_name, view);
            if (programName != null) {
                EpgItemBinding binding = new EpgItemBinding((ConstraintLayout) view, startTime, programName);
                return new EpgViewHolder(this, binding);
            }
        }
        // The message names the first of the two ids not found, for instance txt_program_name when
        // only the start time view exists.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
