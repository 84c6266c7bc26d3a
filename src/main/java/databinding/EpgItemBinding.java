/*
 * Holds one recorded-programme row: its ConstraintLayout root plus the start-time and
 * programme-name texts. The caller finds all three views and passes them in, and getRoot returns
 * the stored root.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout dvr_epg_item (a recorded programme row); EpgAdapter finds the views. */
public final class EpgItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView startTime;
    public final AppCompatTextView programName;

    public EpgItemBinding(ConstraintLayout root, AppCompatTextView startTime, AppCompatTextView programName) {
        this.root = root;
        this.startTime = startTime;
        this.programName = programName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
