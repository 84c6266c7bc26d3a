/*
 * Wraps the root of one EPG row for the RecyclerView; the adapter and binding are not kept.
 */
package app.guide;

import androidx.recyclerview.widget.RecyclerView;

import databinding.EpgItemBinding;

public final class EpgViewHolder extends RecyclerView.ViewHolder {
    public EpgViewHolder(EpgAdapter adapter, EpgItemBinding binding) {
        super(binding.root);
    }
}
