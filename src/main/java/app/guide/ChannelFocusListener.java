/*
 * Reacts to focus on the current-program or next-program area of a channel row. It recolours that
 * area's text and tells the adapter which program gained or lost focus. Kind 0 handles the current
 * program, recolours only its name and reports through currentProgramFocusListener. Any other kind
 * handles the next program, recolours both name and time and reports through
 * nextProgramFocusListener. The holder supplies the views, the item supplies the EPG state and the
 * adapter supplies the callback, which is read at focus time.
 */
package app.guide;

import android.graphics.Color;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.obdanex.androidtv.R;

import databinding.ItemChannelBinding;

import epg.ChannelListItem;
import epg.EpgLoaded;
import epg.EpgState;


import media.stream.ChannelEpg;

public final class ChannelFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final ChannelViewHolder holder;
    public final ChannelListItem item;
    public final ChannelListAdapter adapter;

    public ChannelFocusListener(ChannelViewHolder channelViewHolder, ChannelListItem channelListItem, ChannelListAdapter channelListAdapter, int i) {

        this.kind = i;
        this.holder = channelViewHolder;
        this.item = channelListItem;
        this.adapter = channelListAdapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                Intrinsics.checkNotNullParameter(this.adapter, "this$1");
                ItemChannelBinding binding = this.holder.binding;
                Context context = binding.rootView.getContext();
                // Focused text is white; unfocused text goes back to the gray colour resource
                // resolved from the row's context.
                binding.currentName.setTextColor(!hasFocus ? ContextCompat.getColor(context, R.color.text_color_gray) : Color.WHITE);
                EpgState state = this.item.currentEpg;
                // While the EPG is a placeholder or has no data, the callback gets null, so
                // receivers must accept a null program alongside the focus flag.
                ChannelEpg epg = state instanceof EpgLoaded ? ((EpgLoaded) state).epg : null;
                Function2 twoArgFunction = this.adapter.currentProgramFocusListener;
                if (twoArgFunction != null) {
                    twoArgFunction.invoke(epg, hasFocus);

                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                Intrinsics.checkNotNullParameter(this.adapter, "this$1");
                ItemChannelBinding binding2 = this.holder.binding;
                Context context2 = binding2.rootView.getContext();
                // Both the next program's name and time follow focus, whereas the current-program
                // branch recolours only the name.
                binding2.nextName.setTextColor(hasFocus ? Color.WHITE : ContextCompat.getColor(context2, R.color.text_color_gray));
                binding2.nextTime.setTextColor(!hasFocus ? ContextCompat.getColor(context2, R.color.text_color_gray) : Color.WHITE);
                EpgState state2 = this.item.nextEpg;
                ChannelEpg epg2 = state2 instanceof EpgLoaded ? ((EpgLoaded) state2).epg : null;
                Function2 twoArgFunction2 = this.adapter.nextProgramFocusListener;
                if (twoArgFunction2 != null) {
                    twoArgFunction2.invoke(epg2, hasFocus);

                    return;
                }
                return;
        }
    }
}
