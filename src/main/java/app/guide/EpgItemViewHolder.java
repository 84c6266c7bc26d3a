/*
 * Holds one program row's view binding and the EpgListAdapter that created it; the binding's root
 * view becomes the holder's item view, and VIEW_TYPE is 0.
 */
package app.guide;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemEpgBinding;

public final class EpgItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final EpgListAdapter adapter;
    public final ItemEpgBinding binding;

    public EpgItemViewHolder(EpgListAdapter adapter, ItemEpgBinding itemEpgBinding) {
        super(itemEpgBinding.rootView);
        this.adapter = adapter;
        this.binding = itemEpgBinding;
    }
}
