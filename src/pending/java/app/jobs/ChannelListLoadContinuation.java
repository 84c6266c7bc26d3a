/*
 * Re-entry object for the static ChannelListViewModel.onPackageSelected. p keeps the incoming
 * result, sets the top bit of label, and calls onPackageSelected with the captured view model,
 * null and this object.
 */
package app.jobs;

import app.shared.SharedChannelData;
import app.ui.model.PackageSelection;
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel;
import xf.c_2;

public final class ChannelListLoadContinuation extends c_2 {
    public ChannelListViewModel L$0;
    public PackageSelection L$1;
    public SharedChannelData L$2;
    public int I$0;
    public Object result;
    public int label;
    public final ChannelListViewModel this$0;

    @Override // xf.c_2
    public final Object p(Object result) {
        ChannelListViewModel channelListViewModel = this.this$0;
        this.result = result;
        // The OR adds only the sign bit, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return ChannelListViewModel.onPackageSelected(channelListViewModel, null, this);
    }

    public ChannelListLoadContinuation(ChannelListViewModel channelListViewModel, vf.e_2 continuation) {
        super(continuation);
        this.this$0 = channelListViewModel;
    }
}
