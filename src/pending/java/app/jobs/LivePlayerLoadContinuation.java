/*
 * Re-entry object for LivePlayerViewModel.loadChannel. p records the incoming result, sets the top
 * bit of label, and calls loadChannel again with null and this object.
 */
package app.jobs;

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;
import media.stream.Channel;
import xf.c_2;

public final class LivePlayerLoadContinuation extends c_2 {
    public Object L$0;
    public Channel L$1;
    public Object result;
    public int label;
    public final LivePlayerViewModel this$0;

    @Override // xf.c_2
    public final Object p(Object result) {
        this.result = result;
        // The low bits survive the OR, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadChannel(null, this);
    }

    public LivePlayerLoadContinuation(LivePlayerViewModel livePlayerViewModel, vf.e_2 continuation) {
        super(continuation);
        this.this$0 = livePlayerViewModel;
    }
}
