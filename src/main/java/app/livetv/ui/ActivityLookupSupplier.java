/*
 * Returns either the activity's default view-model factory or its view-model store when invoked,
 * with kind choosing which of the two is returned.
 */
package app.livetv.ui;

public final class ActivityLookupSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.activity.ComponentActivity activity;

    public ActivityLookupSupplier(androidx.activity.ComponentActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 give the factory, and 1 or any other value gives the store; the value is
        // read from the activity on every call and is not kept here.
        return switch (kind) {
            case 0 -> this.activity.getDefaultViewModelProviderFactory();
            case 1 -> this.activity.getViewModelStore();
            case 2 -> this.activity.getDefaultViewModelProviderFactory();
            default -> this.activity.getViewModelStore();
        };
    }
}
