package app.jobs;

import app.ui.state.SplashUiState;
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel;
import dg.p_2;
import og.f0_2;
import xf.i_2;

/**
 * Starts SplashStartupJob2 in the view model's scope, then sets videoCompleted to true while
 * keeping dataRetrieved.
 */
public final class SplashInitLambda extends i_2 implements p_2 {
    public final SplashViewModel model;

    public SplashInitLambda(SplashViewModel splashViewModel, vf.e_2 continuation) {
        super(2, continuation);
        this.model = splashViewModel;
    }

    @Override
    public final vf.e_2 a(Object input, vf.e_2 continuation) {
        return new SplashInitLambda(this.model, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        SplashInitLambda splashInitLambda = (SplashInitLambda) a((f0_2) scope, (vf.e_2) continuation);
        rf.w_2 unit = rf.w_2.a;
        splashInitLambda.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        wf.a_2 suspended = wf.a_2.COROUTINE_SUSPENDED;
        mf.h_2.P(result);
        SplashViewModel splashViewModel = this.model;
        splashViewModel.getClass();
        // The startup job is launched before the state update, so it may already be running when
        // videoCompleted becomes true.
        com.bumptech.glide.d_2.L(androidx.lifecycle.x0_2.f(splashViewModel), null, 0, new SplashStartupJob2(splashViewModel, null), 3);
        rg.k0_2 state;
        Object value;
        SplashUiState newState;
        // uiState is reread on every try, so a dataRetrieved value set by another update is kept,
        // not reset.
        do {
            state = splashViewModel.uiState;
            value = state.getValue();
            SplashUiState splashUiState = (SplashUiState) value;
            boolean dataRetrieved = splashUiState.dataRetrieved;
            splashUiState.getClass();
            newState = new SplashUiState(true, dataRetrieved);
        } while (!state.g(value, newState));
        return rf.w_2.a;
    }
}
