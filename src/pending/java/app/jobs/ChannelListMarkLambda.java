/*
 * Sets the ShimmerEvent of a chosen channel inside a ChannelListViewModel's mutableChannelsState.
 * When the state is a ChannelList, each channel whose id equals the selected channel's id is
 * replaced by a copy carrying channelGroup, and a new ChannelList is built with withChannels. Any
 * other state is written back as read.
 */
package app.jobs;

import app.ui.model.ChannelList;
import app.ui.model.ProgramResult2;
import app.ui.model.ShimmerEvent;
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel;
import dg.p_2;
import media.stream.Channel;
import og.f0_2;
import xf.i_2;

import java.util.ArrayList;

public final class ChannelListMarkLambda extends i_2 implements p_2 {
    public final ChannelListViewModel model;
    public final Channel selectedChannel;
    /**
     * The value placed into each matching channel through Channel.copy$default.
     */
    public final ShimmerEvent channelGroup;

    public ChannelListMarkLambda(ChannelListViewModel channelListViewModel, Channel channel, ShimmerEvent shimmerEvent, vf.e_2 continuation) {
        super(2, continuation);
        this.model = channelListViewModel;
        this.selectedChannel = channel;
        this.channelGroup = shimmerEvent;
    }

    @Override
    public final vf.e_2 a(Object input, vf.e_2 continuation) {
        return new ChannelListMarkLambda(this.model, this.selectedChannel, this.channelGroup, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        ChannelListMarkLambda channelListMarkLambda = (ChannelListMarkLambda) a((f0_2) scope, (vf.e_2) continuation);
        rf.w_2 unit = rf.w_2.a;
        channelListMarkLambda.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        wf.a_2 suspended = wf.a_2.COROUTINE_SUSPENDED;
        mf.h_2.P(result);
        rg.k0_2 state = this.model.mutableChannelsState;
        Object value;
        ProgramResult2 channelsState;
        do {
            value = state.getValue();
            channelsState = (ProgramResult2) value;
            if (channelsState instanceof ChannelList) {
                ChannelList channelList = (ChannelList) channelsState;
                Iterable iterable = (Iterable) channelList.channels;
                ArrayList arrayList = new ArrayList(sf.i_2.e0(iterable, 10));
                for (Channel channel : (Iterable<Channel>) iterable) {
                    // Matching is by id only. With ids [5, 7, 5] and a selected id of 5, the first
                    // and third channels are copied and 7 is kept as is.
                    if (channel.id == this.selectedChannel.id) {
                        channel = Channel.copy$default(channel, null, null, this.channelGroup, 1983);
                    }
                    arrayList.add(channel);
                }
                channelsState = ChannelList.withChannels(channelList, arrayList);
            }
        } while (!state.g(value, channelsState));
        return rf.w_2.a;
    }
}
