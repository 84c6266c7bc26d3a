/*
 * Produces the CreationExtras for a view-model owner held in a Lazy, to act as the extras producer
 * of a ViewModelLazy. The owner is taken from the Lazy only when invoke runs, not when the
 * supplier is built.
 */
package app.livetv.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.Lazy lazyOwner;

    /**
     * lazyOwner must yield a ViewModelStoreOwner; any other value makes getCreationExtras fail
     * with ClassCastException.
     */
    public CreationExtrasSupplier(kotlin.Lazy lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        // All kinds take the same path, so kind does not affect the extras returned.
        return switch (kind) {
            case 0 -> getCreationExtras();
            case 1 -> getCreationExtras();
            default -> getCreationExtras();
        };
    }

    public final androidx.lifecycle.viewmodel.CreationExtras getCreationExtras() {
        // Calling getValue at invoke time means the owner is resolved only when the extras are
        // needed.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory mDefaultFactoryOwner = (storeOwner instanceof HasDefaultViewModelProviderFactory)
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Owners that do not implement HasDefaultViewModelProviderFactory get androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE instead of
        // their own extras.
        return mDefaultFactoryOwner != null
                ? mDefaultFactoryOwner.getDefaultViewModelCreationExtras()
                : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
