/*
 * Supplies the default ViewModel CreationExtras of a fragment's host activity each time it is
 * invoked, as a Kotlin Function0. invoke delegates to getExtras, which reads the activity at call
 * time.
 */
package app.livetv.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class StateProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int index;

    /**
     * super(0) declares zero arity. The fragment is held rather than its activity, so each call
     * uses whichever activity the fragment is attached to then; a detached fragment makes
     * requireActivity throw IllegalStateException.
     */
    public StateProvider(Fragment fragment2, int i) {
        super(0);
        this.index = i;
        this.fragment = fragment2;
    }

    /**
     * Every index gives the same result, fragment.requireActivity().getDefaultViewModelCreationExtras(). The index only tells instances apart,
     * and out-of-range values behave the same way.
     */
    public final CreationExtras getExtras() {
        switch (this.index) {
            case 0:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getExtras();
            case 1:
                return getExtras();
            default:
                return getExtras();
        }
    }
}
