/*
 * Holds the optional-update dialog's message text and its later and update buttons. inflate builds
 * the layout without a parent and passes it to bind. bind finds the three children, checks them,
 * and only then builds the binding through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdanex.androidtv.R;

/** View binding of res/layout/optional_update.xml (the optional-update dialog). */
public final class OptionalUpdateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txtMessage;
    public final AppCompatButton btnLater;
    public final AppCompatButton btnUpdate;

    private OptionalUpdateBinding(ConstraintLayout root, TextView txtMessage, AppCompatButton btnLater, AppCompatButton btnUpdate) {
        this.root = root;
        this.txtMessage = txtMessage;
        this.btnLater = btnLater;
        this.btnUpdate = btnUpdate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static OptionalUpdateBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the inflater returns the layout's own root,
        // detached and ready to be set as dialog content.
        return bind(inflater.inflate(R.layout.optional_update, null, false));
    }

    public static OptionalUpdateBinding bind(View view) {
        TextView txtMessage = ViewBindings.findChildViewById(view, R.id.txtMessage);
        AppCompatButton btnLater = ViewBindings.findChildViewById(view, R.id.btnLater);
        AppCompatButton btnUpdate = ViewBindings.findChildViewById(view, R.id.btnUpdate);
        // All three views are required. A missing one throws before the root is cast, so no
        // binding is ever built with a null field.
        if (txtMessage == null || btnLater == null || btnUpdate == null) {
            throw new NullPointerException("Missing required view in optional_update");
        }
        return new OptionalUpdateBinding((ConstraintLayout) view, txtMessage, btnLater, btnUpdate);
    }
}
