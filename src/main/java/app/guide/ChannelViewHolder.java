/*
 * Holds one channel row's view binding and the adapter that created it; the binding's root becomes
 * the item view, and row listeners reach the callbacks through this adapter.
 */
package app.guide;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemChannelBinding;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {

    public final ItemChannelBinding binding;
    public final ChannelListAdapter adapter;

    public ChannelViewHolder(ChannelListAdapter channelListAdapter, ItemChannelBinding itemChannelBinding) {
        super(itemChannelBinding.rootView);
        this.adapter = channelListAdapter;
        this.binding = itemChannelBinding;
    }
}
