/*
 * Wraps an activity's default view-model creation extras in a no-argument Kotlin function, so the
 * extras are read only when the function is invoked.
 */
package app.livetv.ui;

public final class ActivityExtrasSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.activity.ComponentActivity activity;

    public ActivityExtrasSupplier(androidx.activity.ComponentActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every value of kind, including 0, leads to getActivityExtras, so the result never
        // depends on kind.
        return switch (kind) {
            case 0 -> getActivityExtras();
            default -> getActivityExtras();
        };
    }

    public final androidx.lifecycle.viewmodel.CreationExtras getActivityExtras() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
