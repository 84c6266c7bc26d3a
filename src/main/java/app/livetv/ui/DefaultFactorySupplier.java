package app.livetv.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class DefaultFactorySupplier extends eg.i_2 implements dg.a_2 {
    public final int kind;
    public final i1.a0_2 fragment;
    public final rf.e_2 lazyOwner;

    public DefaultFactorySupplier(i1.a0_2 fragment, rf.e_2 lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object d() {
        return switch (kind) {
            case 0 -> getDefaultFactory();
            case 1 -> getDefaultFactory();
            default -> getDefaultFactory();
        };
    }

    /**
     * The owner's default factory is preferred. fragment.e() is used only when the owner does not
     * implement HasDefaultViewModelProviderFactory or returns a null factory.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory)
                ? (HasDefaultViewModelProviderFactory) owner
                : null;

        ViewModelProvider.Factory defaultFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;

        // Falls back to the fragment's own factory.
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return this.fragment.e();
    }
}
