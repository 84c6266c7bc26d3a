/*
 * Puts an ErrorResult into the result position of a ChannelListViewModel's mutableCategoriesState
 * and keeps the other fields through copy$default. It works the same way
 * ChannelListClearErrorLambda puts IdleResult there.
 */
package app.jobs;

import app.ui.model.ErrorResult;
import app.ui.state.ChannelListMenuUiState;
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel;
import dg.p_2;
import og.f0_2;
import xf.i_2;

public final class ChannelListErrorLambda extends i_2 implements p_2 {
    public final ChannelListViewModel model;

    public ChannelListErrorLambda(ChannelListViewModel channelListViewModel, vf.e_2 continuation) {
        super(2, continuation);
        this.model = channelListViewModel;
    }

    @Override
    public final vf.e_2 a(Object input, vf.e_2 continuation) {
        // a ignores its first argument, so each run gets a new instance on the same model.
        return new ChannelListErrorLambda(this.model, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        ChannelListErrorLambda channelListErrorLambda = (ChannelListErrorLambda) a((f0_2) scope, (vf.e_2) continuation);
        rf.w_2 unit = rf.w_2.a;
        channelListErrorLambda.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        wf.a_2 suspended = wf.a_2.COROUTINE_SUSPENDED;
        mf.h_2.P(result);
        rg.k0_2 state = this.model.mutableCategoriesState;
        Object value;
        // A new Exception with no message is made on each attempt, so the stored one comes from
        // the attempt g accepted.
        while (!state.g(value = state.getValue(), ChannelListMenuUiState.copy$default((ChannelListMenuUiState) value, 0, new ErrorResult(new Exception()), null, 11))) {
        }
        return rf.w_2.a;
    }
}
