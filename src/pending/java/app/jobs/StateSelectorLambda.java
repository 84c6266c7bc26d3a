/*
 * Combines a ProgramUiState and a PlayerUiState into one value. f makes a new three-argument
 * instance, stores the program state on it, and runs p, which returns that stored state.
 */
package app.jobs;

import app.ui.state.PlayerUiState;
import app.ui.state.ProgramUiState;
import dg.q_2;
import xf.i_2;

public final class StateSelectorLambda extends i_2 implements q_2 {
    public ProgramUiState state;

    @Override // dg.q_2
    public final Object f(Object programArg, Object playerArg, Object continuationArg) {
        ProgramUiState programUiState = (ProgramUiState) programArg;
        // The player argument is cast before use, so a value of another type throws
        // ClassCastException, even though the result is the program state as passed.
        PlayerUiState playerUiState = (PlayerUiState) playerArg;
        vf.e_2 continuation = (vf.e_2) continuationArg;
        StateSelectorLambda stateSelectorLambda = new StateSelectorLambda(3, continuation);
        stateSelectorLambda.state = programUiState;
        return stateSelectorLambda.p(rf.w_2.a);
    }

    @Override
    public final Object p(Object result) {
        wf.a_2 suspended = wf.a_2.COROUTINE_SUSPENDED;
        mf.h_2.P(result);
        return this.state;
    }

    public StateSelectorLambda(int arity, vf.e_2 continuation) {
        super(arity, continuation);
    }
}
