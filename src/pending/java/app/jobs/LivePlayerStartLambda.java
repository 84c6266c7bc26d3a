/*
 * Reacts to a SelectedChannelState for a LivePlayerViewModel. a stores the incoming state on a new
 * instance. When that state's currentChannel is not null, p builds a LivePlayerExpiryWatch and
 * then a ScheduleRefresh for that channel and view model, and hands each to d_2.L with the
 * captured scope. With a null channel, nothing is started.
 */
package app.jobs;

import app.ui.state.SelectedChannelState;
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;
import dg.p_2;
import media.stream.Channel;
import og.f0_2;
import xf.i_2;

public final class LivePlayerStartLambda extends i_2 implements p_2 {
    public Object state;
    /**
     * Captured once and copied into every instance that a makes, so the work for every channel
     * uses the same scope.
     */
    public final f0_2 scope;
    public final LivePlayerViewModel model;

    public LivePlayerStartLambda(f0_2 scope, LivePlayerViewModel livePlayerViewModel, vf.e_2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.model = livePlayerViewModel;
    }

    @Override
    public final vf.e_2 a(Object input, vf.e_2 continuation) {
        LivePlayerStartLambda livePlayerStartLambda = new LivePlayerStartLambda(this.scope, this.model, continuation);
        // Each state gets its own instance, so p reads the state it was created for.
        livePlayerStartLambda.state = input;
        return livePlayerStartLambda;
    }

    @Override
    public final Object g(Object input, Object continuation) {
        LivePlayerStartLambda livePlayerStartLambda = (LivePlayerStartLambda) a((SelectedChannelState) input, (vf.e_2) continuation);
        rf.w_2 unit = rf.w_2.a;
        livePlayerStartLambda.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        wf.a_2 suspended = wf.a_2.COROUTINE_SUSPENDED;
        mf.h_2.P(result);
        Channel channel = ((SelectedChannelState) this.state).currentChannel;
        if (channel != null) {
            LivePlayerViewModel livePlayerViewModel = this.model;
            LivePlayerExpiryWatch expiryWatch = new LivePlayerExpiryWatch(channel, livePlayerViewModel, null);
            f0_2 launchScope = this.scope;
            com.bumptech.glide.d_2.L(launchScope, null, 0, expiryWatch, 3);
            com.bumptech.glide.d_2.L(launchScope, null, 0, new ScheduleRefresh(channel, livePlayerViewModel, null), 3);
        }
        return rf.w_2.a;
    }
}
