package dialogs;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** A dialog button: dismisses the dialog, then runs its action. kind tells the buttons apart. */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Function0 action;
    public final int kind;

    public DismissClickListener(Dialog dialog, Function0 action, int kind) {
        this.dialog = dialog;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        action.invoke();
    }
}
