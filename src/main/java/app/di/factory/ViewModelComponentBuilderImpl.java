/*
 * Gathers what one view model's component needs. savedStateHandle() sets the handle, and build()
 * passes it with the singleton and retained components to a new ViewModelComponent.
 */
package app.di.factory;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Hilt's ViewModelCBuilder: one ViewModelComponent per view model, over its SavedStateHandle. */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final GeneratedComponent component;
    public final RetainedComponent retainedComponent;
    /**
     * Null until savedStateHandle() runs; build() reads whatever it holds at that moment.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilderImpl(GeneratedComponent component, RetainedComponent retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Each build() makes a separate component; building twice without setting a new handle
        // gives both components the same one.
        return new ViewModelComponent(component, retainedComponent, savedStateHandle);
    }
}
