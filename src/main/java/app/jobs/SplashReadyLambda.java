package app.jobs;

import app.ui.state.SplashUiState;
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel;
import dg.p_2;
import og.f0_2;
import xf.i_2;

/**
 * Sets dataRetrieved to true in the splash state and keeps videoCompleted as it was read.
 */
public final class SplashReadyLambda extends i_2 implements p_2 {
    public final SplashViewModel model;

    public SplashReadyLambda(SplashViewModel splashViewModel, vf.e_2 continuation) {
        super(2, continuation);
        this.model = splashViewModel;
    }

    @Override
    public final vf.e_2 a(Object input, vf.e_2 continuation) {
        return new SplashReadyLambda(this.model, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // a builds a fresh copy, and the copy does the work with the unit value, not this object.
        SplashReadyLambda splashReadyLambda = (SplashReadyLambda) a((f0_2) scope, (vf.e_2) continuation);
        rf.w_2 unit = rf.w_2.a;
        splashReadyLambda.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        wf.a_2 suspended = wf.a_2.COROUTINE_SUSPENDED;
        mf.h_2.P(result);
        rg.k0_2 state = this.model.uiState;
        Object value;
        SplashUiState newState;
        // Retries until g accepts the value just read, so a videoCompleted change made in the
        // meantime is reread rather than overwritten.
        do {
            value = state.getValue();
            SplashUiState splashUiState = (SplashUiState) value;
            boolean videoCompleted = splashUiState.videoCompleted;
            splashUiState.getClass();
            newState = new SplashUiState(videoCompleted, true);
        } while (!state.g(value, newState));
        return rf.w_2.a;
    }
}
