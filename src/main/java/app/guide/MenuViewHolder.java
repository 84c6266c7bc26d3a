/*
 * Holds one menu row binding together with the CategoryMenuAdapter that created it, which binding
 * passes on to the row's focus and click listeners.
 */
package app.guide;

import androidx.recyclerview.widget.RecyclerView;

import databinding.RowBinding;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final CategoryMenuAdapter adapter;
    public final RowBinding binding;

    public MenuViewHolder(CategoryMenuAdapter adapter, RowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
