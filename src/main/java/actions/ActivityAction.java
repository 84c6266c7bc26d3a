/*
 * Handles postponing the optional update: invoke puts the proceed event into the splash view
 * model's loading state, then opens the next screen, returning Unit as a Kotlin no-argument
 * function.
 */
package actions;

import com.obdanex.androidtv.presentation.screen.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** "Later" on the optional-update dialog: goes on to the next screen. */
public final class ActivityAction implements Function0<Unit> {
    public final SplashActivity activity;
    public final int kind;

    public ActivityAction(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.getViewModel().loadingState.setValue(events.ProceedEvent.INSTANCE);
        SplashActivity.openNextScreen(activity);
        return Unit.INSTANCE;
    }
}
