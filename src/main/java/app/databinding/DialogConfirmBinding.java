/*
 * Binds the confirm dialog's layout: inflate creates the view tree, and bind casts its root and
 * looks up the message and the two buttons, failing with the missing ID when one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdanex.androidtv.R;

/** Binding of layout dialog_confirm, the player's exit dialog. */
public final class DialogConfirmBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView message;
    public final Button buttonOk;
    public final Button buttonNo;

    public DialogConfirmBinding(ConstraintLayout root, TextView message, Button buttonOk, Button buttonNo) {
        this.root = root;
        this.message = message;
        this.buttonOk = buttonOk;
        this.buttonNo = buttonNo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's XML attributes such as its size are not turned into
        // layout parameters.
        return bind(inflater.inflate(R.layout.dialog_confirm, null, false));
    }

    public static DialogConfirmBinding bind(View view) {
        // The root must be a ConstraintLayout, or the cast throws.
        return new DialogConfirmBinding((ConstraintLayout) view,
                PlayerBinding.find(view, R.id.message),
                PlayerBinding.find(view, R.id.buttonOk),
                PlayerBinding.find(view, R.id.buttonNo));
    }
}
