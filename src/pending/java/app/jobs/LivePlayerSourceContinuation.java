/*
 * Re-entry object for LivePlayerViewModel.loadSource. p stores the incoming result, sets the top
 * bit of label, and calls loadSource on the captured view model with null and this object.
 */
package app.jobs;

import app.ui.model.ProgramResult2;
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;
import xf.c_2;

public final class LivePlayerSourceContinuation extends c_2 {
    public LivePlayerViewModel L$0;
    public Integer channelNumber;
    public String L$1;
    public ProgramResult2 L$2;
    public Object result;
    public int label;
    public final LivePlayerViewModel this$0;

    @Override // xf.c_2
    public final Object p(Object result) {
        LivePlayerViewModel livePlayerViewModel = this.this$0;
        this.result = result;
        // Only the sign bit is added, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return livePlayerViewModel.loadSource(null, this);
    }

    public LivePlayerSourceContinuation(LivePlayerViewModel livePlayerViewModel, vf.e_2 continuation) {
        super(continuation);
        this.this$0 = livePlayerViewModel;
    }
}
