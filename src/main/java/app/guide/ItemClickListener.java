/*
 * Handles clicks on category, package and date rows, with kind deciding which adapter, holder and
 * item types the stored objects are cast to. Each branch records the clicked row's position as the
 * adapter's selectedPosition and notifies the previous and new rows so they rebind with their
 * selected state. It then passes the item to that adapter's listener if one is set.
 */
package app.guide;

import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import app.ui.numpad.NumberPadEvent;

import java.time.LocalDate;

import media.stream.CategoryItem;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 means category, 1 means package, and any other value means date; a kind that does not
     * match the adapter's actual type fails with a ClassCastException on click.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * The clicked row's data: a CategoryItem, a NumberPadEvent or a LocalDate, matching kind.
     */
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CategoryMenuAdapter categoryAdapter = (CategoryMenuAdapter) this.adapter;
                CategoryViewHolder categoryHolder = (CategoryViewHolder) this.holder;
                CategoryItem categoryItem = (CategoryItem) this.item;
                int oldPosition = categoryAdapter.selectedPosition;
                // getBindingAdapterPosition is read at click time, so the position is current even
                // if rows have moved since binding.
                categoryAdapter.selectedPosition = categoryHolder.getBindingAdapterPosition();
                // Notifying both rows makes the old one rebind as unselected and the new one as
                // selected; for example, with row 2 selected, a click on row 5 rebinds rows 2 and
                // 5.
                categoryAdapter.notifyItemChanged(oldPosition);
                categoryAdapter.notifyItemChanged(categoryAdapter.selectedPosition);
                Function1 categoryListener = categoryAdapter.clickListener;
                if (categoryListener != null) {
                    categoryListener.invoke(categoryItem);
                }
                return;
            case 1:
                PackageAdapter packageAdapter = (PackageAdapter) this.adapter;
                PackageViewHolder packageHolder = (PackageViewHolder) this.holder;
                NumberPadEvent packageItem = (NumberPadEvent) this.item;
                int packageViewType = PackageViewHolder.VIEW_TYPE;
                int oldPosition2 = packageAdapter.selectedPosition;
                packageAdapter.selectedPosition = packageHolder.getBindingAdapterPosition();
                packageAdapter.notifyItemChanged(oldPosition2);
                packageAdapter.notifyItemChanged(packageAdapter.selectedPosition);
                Function1 packageListener = packageAdapter.packageListener;
                if (packageListener != null) {
                    packageListener.invoke(packageItem);
                    return;
                }
                return;
            default:
                DateAdapter dateAdapter = (DateAdapter) this.adapter;
                DateViewHolder dateHolder = (DateViewHolder) this.holder;
                LocalDate date = (LocalDate) this.item;
                int dateViewType = DateViewHolder.VIEW_TYPE;
                int oldPosition3 = dateAdapter.selectedPosition;
                dateAdapter.selectedPosition = dateHolder.getBindingAdapterPosition();
                dateAdapter.notifyItemChanged(oldPosition3);
                dateAdapter.notifyItemChanged(dateAdapter.selectedPosition);
                Function1 dateListener = dateAdapter.listener;
                if (dateListener != null) {
                    dateListener.invoke(date);
                    return;
                }
                return;
        }
    }
}
