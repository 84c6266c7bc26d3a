/*
 * Lists dates as selectable rows, diffed by an AsyncListDiffer, and labels today, yesterday and
 * tomorrow with the strings in dateLabels and other dates in ISO form. Clicking a row goes through
 * ItemClickListener, which moves selectedPosition, refreshes the old and new rows and passes the
 * LocalDate to listener.
 */
package app.guide;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.text.TvGuide;


import databinding.CategoryItemBinding;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.List;

public final class DateAdapter extends RecyclerView.Adapter {
    public final AsyncListDiffer differ;
    /**
     * Receives the clicked LocalDate; when it is null, a click only changes the selection.
     */
    public Function1 listener;
    /**
     * Position of the selected date row, -1 until a row is clicked.
     */
    public int selectedPosition;
    public TvGuide dateLabels = new TvGuide();

    public DateAdapter() {
        ItemListener diffCallback = new ItemListener(4);
        this.differ = new AsyncListDiffer(this, diffCallback);
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        List<LocalDate> currentList = this.differ.getCurrentList();
        return currentList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateViewHolder dateHolder = (DateViewHolder) holder;
        List<LocalDate> currentList = this.differ.getCurrentList();
        LocalDate date = currentList.get(position);
        View root = dateHolder.binding.root;
        DateAdapter dateAdapter = dateHolder.adapter;
        root.setSelected(dateHolder.getBindingAdapterPosition() == dateAdapter.selectedPosition);
        root.setOnClickListener(new ItemClickListener(dateAdapter, dateHolder, date, 2));
        // Today, yesterday and tomorrow get their own labels; other dates use the ISO format
        String str = LocalDate.now().isEqual(date) ? dateAdapter.dateLabels.dateInfoToday
                : LocalDate.now().minusDays(1L).isEqual(date) ? dateAdapter.dateLabels.dateInfoYesterday
                : LocalDate.now().plusDays(1L).isEqual(date) ? dateAdapter.dateLabels.dateInfoTomorrow
                : date.format(DateTimeFormatter.ISO_DATE);
        // Each branch reads LocalDate.now() afresh. With today as day D, a row for D+1 gets
        // dateInfoTomorrow, while a row for D+2 matches none of the three and is shown as
        // year-month-day through ISO_DATE.
        dateHolder.binding.title.setText(str);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Date rows reuse the category row binding, so only the title text and selected state
        // change per date.
        CategoryItemBinding binding = CategoryItemBinding.inflate(inflater, parent);
        return new DateViewHolder(this, binding);
    }
}
