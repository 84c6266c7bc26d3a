package suppliers;

import android.app.Application;

import app.di.factory.GeneratedComponent;

/**
 * The application's component supplier (Hilt_App's): builds the singleton component once, when the
 * application component manager first asks for it.
 */
public final class ComponentSupplier implements dagger.hilt.android.internal.managers.ComponentSupplier {
    public final Application application;
    public final int kind;

    public ComponentSupplier(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new GeneratedComponent(application);
    }
}
