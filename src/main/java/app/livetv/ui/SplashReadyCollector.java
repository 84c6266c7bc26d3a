package app.livetv.ui;

import com.obdanex.androidtv.presentation.screen.SplashActivity;

/**
 * Runs for each SplashUiState and opens the next screen once data is ready and the splash has
 * finished.
 */
public final class SplashReadyCollector extends suspension.SuspendBlock implements functions.TwoArgFunction {
    public final SplashActivity $this_collectLatestIn;
    public Object state;

    public SplashReadyCollector(SplashActivity splashActivity, resumption.ContinuationRef completion) {
        super(2, completion);
        this.$this_collectLatestIn = splashActivity;
    }

    @Override
    public final resumption.ContinuationRef create(Object obj, resumption.ContinuationRef completion) {
        SplashReadyCollector splashReadyCollector = new SplashReadyCollector(this.$this_collectLatestIn, completion);
        splashReadyCollector.state = obj;
        return splashReadyCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashReadyCollector splashReadyCollector = (SplashReadyCollector) create((app.ui.state.SplashUiState) obj, (resumption.ContinuationRef) obj2);
        core.UnitValue unit = core.UnitValue.INSTANCE;
        splashReadyCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        markers.SuspendState suspendState = markers.SuspendState.COROUTINE_SUSPENDED;
        internal.Checks.rethrowFailure(obj);
        app.ui.state.SplashUiState uiState = (app.ui.state.SplashUiState) this.state;
        // Both flags are required. If either is false, this state does nothing.
        if (uiState.dataReady && uiState.splashFinished) {
            SplashActivity.openNextScreen(this.$this_collectLatestIn);
        }
        return core.UnitValue.INSTANCE;
    }
}
