/*
 * Re-entry object for LivePlayerViewModel.loadState. p stores the incoming result, sets the top
 * bit of label, and calls loadState on the captured view model with this object as its only
 * argument.
 */
package app.jobs;

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;
import xf.c_2;

public final class LivePlayerStateContinuation extends c_2 {
    public Object result;
    public int label;
    public final LivePlayerViewModel this$0;

    @Override // xf.c_2
    public final Object p(Object result) {
        LivePlayerViewModel livePlayerViewModel = this.this$0;
        this.result = result;
        // A label of 0 becomes Integer.MIN_VALUE after this OR.
        this.label |= Integer.MIN_VALUE;
        return livePlayerViewModel.loadState(this);
    }

    public LivePlayerStateContinuation(LivePlayerViewModel livePlayerViewModel, vf.e_2 continuation) {
        super(continuation);
        this.this$0 = livePlayerViewModel;
    }
}
