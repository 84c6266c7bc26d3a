/*
 * Re-entry object for ChannelListViewModel.loadChannels. p records the incoming result, sets the
 * top bit of label, and calls loadChannels on the captured view model with null and this object.
 */
package app.jobs;

import app.ui.model.ProgramResult2;
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel;
import xf.c_2;

public final class ChannelListContinuation extends c_2 {
    public ChannelListViewModel L$0;
    public ProgramResult2 L$1;
    public Object result;
    public int label;
    public final ChannelListViewModel this$0;

    @Override // xf.c_2
    public final Object p(Object result) {
        ChannelListViewModel channelListViewModel = this.this$0;
        this.result = result;
        // Only the sign bit changes, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return channelListViewModel.loadChannels(null, this);
    }

    public ChannelListContinuation(ChannelListViewModel channelListViewModel, vf.e_2 continuation) {
        super(continuation);
        this.this$0 = channelListViewModel;
    }
}
