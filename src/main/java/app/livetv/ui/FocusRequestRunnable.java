/*
 * Moves focus to btnPrimary of a content-info binding when run. Both branches do the same work, so
 * the result does not depend on kind.
 */
package app.livetv.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FocusRequestRunnable implements Runnable {
    public final int kind;
    public final databinding.FragmentContentInfoBinding target;

    public FocusRequestRunnable(databinding.FragmentContentInfoBinding binding, int kind) {
        this.kind = kind;
        this.target = binding;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        databinding.FragmentContentInfoBinding binding = this.target;
        switch (currentKind) {
            case 0:
                shared.DefaultsHolder defaultsHolder = ContentInfoFragment.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                binding.btnPrimary.requestFocus();
                return;
            default:
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                binding.btnPrimary.requestFocus();
                return;
        }
    }
}
