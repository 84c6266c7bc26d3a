/*
 * Re-entry object for ChannelListViewModel.loadPage. p keeps the incoming result, sets the top bit
 * of label, and calls loadPage on the captured view model with 0, null and this object.
 */
package app.jobs;

import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel;
import xf.c_2;

public final class ChannelListPageContinuation extends c_2 {
    public ChannelListViewModel L$0;
    public Integer L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final ChannelListViewModel this$0;

    @Override // xf.c_2
    public final Object p(Object result) {
        this.result = result;
        // A label of 0 becomes Integer.MIN_VALUE here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPage(0, null, this);
    }

    public ChannelListPageContinuation(ChannelListViewModel channelListViewModel, vf.e_2 continuation) {
        super(continuation);
        this.this$0 = channelListViewModel;
    }
}
