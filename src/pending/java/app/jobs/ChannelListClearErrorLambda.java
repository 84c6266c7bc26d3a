/*
 * Replaces the result held in a ChannelListViewModel's mutableCategoriesState with
 * IdleResult.INSTANCE, keeping the rest of the menu state through copy$default.
 * ChannelListBuildLambda and ChannelListErrorLambda pass their SuccessResult and ErrorResult in
 * the same argument position.
 */
package app.jobs;

import app.ui.model.IdleResult;
import app.ui.state.ChannelListMenuUiState;
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel;
import dg.p_2;
import og.f0_2;
import xf.i_2;

public final class ChannelListClearErrorLambda extends i_2 implements p_2 {
    public final ChannelListViewModel model;

    public ChannelListClearErrorLambda(ChannelListViewModel channelListViewModel, vf.e_2 continuation) {
        super(2, continuation);
        this.model = channelListViewModel;
    }

    @Override
    public final vf.e_2 a(Object input, vf.e_2 continuation) {
        return new ChannelListClearErrorLambda(this.model, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // g runs a fresh instance built by a and returns Unit after p completes.
        ChannelListClearErrorLambda channelListClearErrorLambda = (ChannelListClearErrorLambda) a((f0_2) scope, (vf.e_2) continuation);
        rf.w_2 unit = rf.w_2.a;
        channelListClearErrorLambda.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        wf.a_2 suspended = wf.a_2.COROUTINE_SUSPENDED;
        mf.h_2.P(result);
        rg.k0_2 state = this.model.mutableCategoriesState;
        Object value;
        // The empty loop rereads the state and retries until g accepts the copy made from the
        // value it just read.
        while (!state.g(value = state.getValue(), ChannelListMenuUiState.copy$default((ChannelListMenuUiState) value, 0, IdleResult.INSTANCE, null, 11))) {
        }
        return rf.w_2.a;
    }
}
