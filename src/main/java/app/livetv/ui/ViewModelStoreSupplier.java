/*
 * Supplies the ViewModelStore of an owner held in a Lazy, to act as the store producer for a
 * ViewModelLazy. The owner is read through the Lazy on every invoke, and the Lazy returns the same
 * instance after the first call.
 */
package app.livetv.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.Lazy lazyOwner;

    public ViewModelStoreSupplier(kotlin.Lazy lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        // Every kind returns the same store, so kind does not change the result.
        return switch (kind) {
            case 0 -> getViewModelStore();
            case 1 -> getViewModelStore();
            default -> getViewModelStore();
        };
    }

    public final ViewModelStore getViewModelStore() {
        // The cast throws ClassCastException if the Lazy yields something that is not a
        // ViewModelStoreOwner.
        return ((ViewModelStoreOwner) this.lazyOwner.getValue())
                .getViewModelStore();
    }
}
