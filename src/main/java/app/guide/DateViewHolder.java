/*
 * Holds one date row, built on the category row binding, along with the DateAdapter that created
 * it so clicks can update that adapter's selection.
 */
package app.guide;

import androidx.recyclerview.widget.RecyclerView;

import databinding.CategoryItemBinding;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final DateAdapter adapter;
    public final CategoryItemBinding binding;

    public DateViewHolder(DateAdapter adapter, CategoryItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
