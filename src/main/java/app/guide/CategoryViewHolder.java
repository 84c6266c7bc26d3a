/*
 * Holds one inflated category row together with the adapter that created it, so binding and click
 * handling can read that adapter's selection state.
 */
package app.guide;

import androidx.recyclerview.widget.RecyclerView;

import databinding.CategoryItemBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryMenuAdapter adapter;
    public final CategoryItemBinding binding;

    public CategoryViewHolder(CategoryMenuAdapter adapter, CategoryItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
