package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of the control row of the player controls (the buttons' container). */
public final class ControlsBinding implements ViewBinding {
    public final View root;
    public final int bindingType;

    public ControlsBinding(View root, int bindingType) {
        this.root = root;
        this.bindingType = bindingType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
