/*
 * A two-argument suspend lambda bound to one SplashViewModel. Running it starts splashStartupJob2
 * in the view model's viewModelScope, then sets the first flag of the splash UI state to true
 * while keeping dataRetrieved. SplashReadyLambda sets the second flag the same way, so each lambda
 * copies the flag it does not own from the current value.
 */
package app.jobs;

import app.ui.state.SplashUiState;
import com.obdanex.androidtv.presentation.stateholder.SplashViewModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SplashInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashViewModel model;

    public SplashInitLambda(SplashViewModel splashViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = splashViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        return new SplashInitLambda(this.model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke runs a fresh copy made by create and returns Unit. invokeSuspend also ends in
        // Unit here, because nothing in it suspends.
        SplashInitLambda splashInitLambda = (SplashInitLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        splashInitLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        SplashViewModel splashViewModel = this.model;
        splashViewModel.getClass();
        // launch returns at once, so the state update below does not wait for splashStartupJob2 to
        // finish.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(splashViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SplashStartupJob2Kt.splashStartupJob2(splashViewModel, continuation));
        kotlinx.coroutines.flow.MutableStateFlow state;
        Object value;
        SplashUiState newState;
        do {
            state = splashViewModel.uiState;
            value = state.getValue();
            SplashUiState splashUiState = (SplashUiState) value;
            boolean dataRetrieved = splashUiState.dataRetrieved;
            splashUiState.getClass();
            newState = new SplashUiState(true, dataRetrieved);
        } while (!state.compareAndSet(value, newState));
        return kotlin.Unit.INSTANCE;
    }
}
