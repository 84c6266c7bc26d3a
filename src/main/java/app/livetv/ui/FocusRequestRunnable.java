package app.livetv.ui;

import com.obdanex.androidtv.presentation.widget.ChannelListPopup;

/**
 * Runnable that focuses btnPrimary. Kind 0 and every other kind end the same way; only the static
 * they read first differs.
 */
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
                internal.Checks.requireParameter(binding, "$this_with");
                binding.btnPrimary.requestFocus();
                return;
            default:
                ext.PropertyHandle[] properties = ChannelListPopup.delegatedProperties;
                internal.Checks.requireParameter(binding, "$this_with");
                binding.btnPrimary.requestFocus();
                return;
        }
    }
}
