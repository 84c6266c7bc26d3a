/*
 * Holds one package row binding and the PackageAdapter that created it, so binding and
 * ItemClickListener can read and move that adapter's selection.
 */
package app.guide;

import androidx.recyclerview.widget.RecyclerView;

import databinding.RowBinding;

public final class PackageViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final PackageAdapter adapter;
    public final RowBinding binding;

    public PackageViewHolder(PackageAdapter adapter, RowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
