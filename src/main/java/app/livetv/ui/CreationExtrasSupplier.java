package app.livetv.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies the creation extras of the owner in lazyOwner. The owner is resolved on each d() call,
 * and all kinds behave the same.
 */
public final class CreationExtrasSupplier extends eg.i_2 implements dg.a_2 {
    public final int kind;
    public final rf.e_2 lazyOwner;

    public CreationExtrasSupplier(rf.e_2 lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object d() {
        return switch (kind) {
            case 0 -> getCreationExtras();
            case 1 -> getCreationExtras();
            default -> getCreationExtras();
        };
    }

    public final n1.b_2 getCreationExtras() {
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory mDefaultFactoryOwner = (storeOwner instanceof HasDefaultViewModelProviderFactory)
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Owners that do not implement HasDefaultViewModelProviderFactory get n1.a_2.b instead of
        // their own extras.
        return mDefaultFactoryOwner != null
                ? mDefaultFactoryOwner.getDefaultViewModelCreationExtras()
                : n1.a_2.b;
    }
}
