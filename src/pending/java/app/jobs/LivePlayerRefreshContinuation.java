/*
 * Re-entry object for LivePlayerViewModel.refreshChannel. p stores the incoming result, sets the
 * top bit of label, and calls refreshChannel on the captured view model with null and this object.
 */
package app.jobs;

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;
import media.stream.Channel;
import xf.c_2;

public final class LivePlayerRefreshContinuation extends c_2 {
    public LivePlayerViewModel L$0;
    public Channel L$1;
    public Object result;
    public int label;
    public final LivePlayerViewModel this$0;

    @Override // xf.c_2
    public final Object p(Object result) {
        LivePlayerViewModel livePlayerViewModel = this.this$0;
        this.result = result;
        // The OR keeps the low bits, so label 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return livePlayerViewModel.refreshChannel(null, this);
    }

    public LivePlayerRefreshContinuation(LivePlayerViewModel livePlayerViewModel, vf.e_2 continuation) {
        super(continuation);
        this.this$0 = livePlayerViewModel;
    }
}
