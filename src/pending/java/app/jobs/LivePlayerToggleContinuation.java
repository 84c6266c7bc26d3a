/*
 * Re-entry object for LivePlayerViewModel.toggle. p stores the incoming result, sets the top bit
 * of label, and calls toggle on the captured view model with false and this object.
 */
package app.jobs;

import app.ui.model.ProgramResult;
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;
import xf.c_2;

public final class LivePlayerToggleContinuation extends c_2 {
    public LivePlayerViewModel L$0;
    public ProgramResult L$1;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final LivePlayerViewModel this$0;

    @Override // xf.c_2
    public final Object p(Object result) {
        LivePlayerViewModel livePlayerViewModel = this.this$0;
        this.result = result;
        // Only the sign bit is added, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return livePlayerViewModel.toggle(false, this);
    }

    public LivePlayerToggleContinuation(LivePlayerViewModel livePlayerViewModel, vf.e_2 continuation) {
        super(continuation);
        this.this$0 = livePlayerViewModel;
    }
}
