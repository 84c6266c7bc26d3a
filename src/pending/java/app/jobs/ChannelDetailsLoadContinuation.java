/*
 * Re-entry object for ChannelDetailsViewModel.loadEpg. p stores the incoming result, sets the top
 * bit of label, and calls loadEpg again with the captured view model, a null second argument and
 * this object.
 */
package app.jobs;

import com.obdanex.androidtv.presentation.stateholder.ChannelDetailsViewModel;
import media.stream.Channel;
import xf.c_2;

public final class ChannelDetailsLoadContinuation extends c_2 {
    public ChannelDetailsViewModel L$0;
    public Channel L$1;
    public Object result;
    public int label;
    public final ChannelDetailsViewModel this$0;

    @Override // xf.c_2
    public final Object p(Object result) {
        ChannelDetailsViewModel channelDetailsViewModel = this.this$0;
        this.result = result;
        // OR-ing in Integer.MIN_VALUE keeps the low bits, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return ChannelDetailsViewModel.loadEpg(channelDetailsViewModel, null, this);
    }

    public ChannelDetailsLoadContinuation(ChannelDetailsViewModel channelDetailsViewModel, vf.e_2 continuation) {
        super(continuation);
        this.this$0 = channelDetailsViewModel;
    }
}
