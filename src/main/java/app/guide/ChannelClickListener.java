/*
 * Routes a click on one area of a channel row to the matching callback on ChannelListAdapter. Kind
 * 0 passes the channel to channelInfoListener. Kind 1 passes the channel and its loaded next
 * program to programClickListener. Any other kind passes the channel to channelClickListener.
 * Callbacks are read from the adapter at click time, so listeners assigned after binding still
 * take effect, and a null callback makes the click a no-op.
 */
package app.guide;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import epg.ChannelListItem;
import epg.EpgLoaded;
import epg.EpgState;


public final class ChannelClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final ChannelListItem item;
    public final ChannelListAdapter owner;

    /**
     * This two-argument form always sets kind 1, the next-program click.
     */
    public ChannelClickListener(ChannelListItem channelListItem, ChannelListAdapter channelListAdapter) {

        this.kind = 1;
        this.item = channelListItem;
        this.owner = channelListAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:

                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");

                Function1 channelInfoListener = this.owner.channelInfoListener;

                if (channelInfoListener != null) {
                    channelInfoListener.invoke(this.item.channel);
                }
                return;
            case 1:

                Intrinsics.checkNotNullParameter(this.item, "$item");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                EpgState epgState = this.item.nextEpg;
                // Clicks are ignored while the next program is a placeholder or has no data; only
                // a loaded EPG entry has a program to hand over.
                if (epgState instanceof EpgLoaded) {
                    Function2 programClickListener = this.owner.programClickListener;
                    if (programClickListener != null) {
                        programClickListener.invoke(this.item.channel, ((EpgLoaded) epgState).epg);
                    }
                }
                return;
            default: {


                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                Function1 oneArgFunction = this.owner.channelClickListener;
                if (oneArgFunction != null) {
                    oneArgFunction.invoke(this.item.channel);
                }
                return;
            }
        }
    }

    /**
     * General form, in which the kind picks the callback as onClick describes, e.g. 2 for the
     * guide card.
     */
    public ChannelClickListener(ChannelListAdapter channelListAdapter, ChannelListItem channelListItem, int kind) {

        this.kind = kind;
        this.owner = channelListAdapter;
        this.item = channelListItem;
    }
}
