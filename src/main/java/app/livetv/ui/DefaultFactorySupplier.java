/*
 * Chooses the view-model factory for a ViewModelLazy: the default factory of the owner held in the
 * Lazy when it offers one, otherwise the fragment's own. In ChannelDetailsFragment the owner and
 * the fragment are the same object, which implements HasDefaultViewModelProviderFactory, so the
 * first branch is the one taken there.
 */
package app.livetv.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class DefaultFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;
    public final kotlin.Lazy lazyOwner;

    /**
     * The fragment supplies only the fallback factory; lazyOwner must resolve to a
     * ViewModelStoreOwner or getDefaultFactory throws ClassCastException.
     */
    public DefaultFactorySupplier(androidx.fragment.app.Fragment fragment, kotlin.Lazy lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        // Every kind calls getDefaultFactory, so the result does not depend on kind.
        return switch (kind) {
            case 0 -> getDefaultFactory();
            case 1 -> getDefaultFactory();
            default -> getDefaultFactory();
        };
    }

    public final ViewModelProvider.Factory getDefaultFactory() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory)
                ? (HasDefaultViewModelProviderFactory) owner
                : null;

        // Null when the owner does not implement HasDefaultViewModelProviderFactory, which sends
        // control to the fragment fallback below.
        ViewModelProvider.Factory defaultFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;

        // Falls back to the fragment's own factory.
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
