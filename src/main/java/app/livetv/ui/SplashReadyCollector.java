/*
 * Opens the next screen from the splash activity once the splash UI state shows that data has been
 * retrieved and the video has completed. create stores each SplashUiState in a new instance, and
 * invoke runs the body at once. The body returns Unit without suspending.
 */
package app.livetv.ui;

import com.obdanex.androidtv.presentation.screen.SplashActivity;

public final class SplashReadyCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SplashActivity $this_collectLatestIn;
    public Object state;

    public SplashReadyCollector(SplashActivity splashActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$this_collectLatestIn = splashActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SplashReadyCollector splashReadyCollector = new SplashReadyCollector(this.$this_collectLatestIn, completion);
        splashReadyCollector.state = obj;
        return splashReadyCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashReadyCollector splashReadyCollector = (SplashReadyCollector) create((app.ui.state.SplashUiState) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        splashReadyCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        app.ui.state.SplashUiState uiState = (app.ui.state.SplashUiState) this.state;
        // Both flags must be true. For example, dataRetrieved true with videoCompleted false does
        // nothing, and a later state with both true navigates. Every qualifying state calls
        // openNextScreen again, since nothing here records that navigation already happened.
        if (uiState.dataRetrieved && uiState.videoCompleted) {
            SplashActivity.openNextScreen(this.$this_collectLatestIn);
        }
        return kotlin.Unit.INSTANCE;
    }
}
