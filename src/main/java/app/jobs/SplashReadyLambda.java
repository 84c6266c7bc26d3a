/*
 * A two-argument suspend lambda bound to one SplashViewModel. It sets the second flag of its
 * SplashUiState to true and keeps videoCompleted as it was. SplashInitLambda sets the first flag
 * and keeps the second.
 */
package app.jobs;

import app.ui.state.SplashUiState;
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SplashReadyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashViewModel model;

    public SplashReadyLambda(SplashViewModel splashViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = splashViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        return new SplashReadyLambda(this.model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores its first argument and returns a new lambda on the same model, so each
        // invoke updates the state once and returns Unit.
        SplashReadyLambda splashReadyLambda = (SplashReadyLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        splashReadyLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.flow.MutableStateFlow state = this.model.uiState;
        Object value;
        SplashUiState newState;
        do {
            value = state.getValue();
            SplashUiState splashUiState = (SplashUiState) value;
            boolean videoCompleted = splashUiState.videoCompleted;
            // Throws NullPointerException if uiState holds null, before any new state is built.
            splashUiState.getClass();
            newState = new SplashUiState(videoCompleted, true);
        } while (!state.compareAndSet(value, newState));
        return kotlin.Unit.INSTANCE;
    }
}
