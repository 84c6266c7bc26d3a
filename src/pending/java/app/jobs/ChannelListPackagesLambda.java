/*
 * Switches the tab of a ChannelListViewModel's mutableCategoriesState to
 * ChannelListMenuTab.Packages through copy$default. It passes null in the position where the
 * Build, Error and ClearError lambdas pass their result, and uses a different final argument than
 * theirs.
 */
package app.jobs;

import app.ui.state.ChannelListMenuTab;
import app.ui.state.ChannelListMenuUiState;
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel;
import dg.p_2;
import og.f0_2;
import xf.i_2;

public final class ChannelListPackagesLambda extends i_2 implements p_2 {
    public final ChannelListViewModel model;

    public ChannelListPackagesLambda(ChannelListViewModel channelListViewModel, vf.e_2 continuation) {
        super(2, continuation);
        this.model = channelListViewModel;
    }

    @Override
    public final vf.e_2 a(Object input, vf.e_2 continuation) {
        return new ChannelListPackagesLambda(this.model, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // a drops its first argument and makes a new instance on the same model. p then runs once,
        // and Unit is returned.
        ChannelListPackagesLambda channelListPackagesLambda = (ChannelListPackagesLambda) a((f0_2) scope, (vf.e_2) continuation);
        rf.w_2 unit = rf.w_2.a;
        channelListPackagesLambda.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        wf.a_2 suspended = wf.a_2.COROUTINE_SUSPENDED;
        mf.h_2.P(result);
        rg.k0_2 state = this.model.mutableCategoriesState;
        Object value;
        // The empty loop rereads the state and retries until g accepts the copy built from the
        // latest value.
        while (!state.g(value = state.getValue(), ChannelListMenuUiState.copy$default((ChannelListMenuUiState) value, 0, null, ChannelListMenuTab.Packages, 7))) {
        }
        return rf.w_2.a;
    }
}
