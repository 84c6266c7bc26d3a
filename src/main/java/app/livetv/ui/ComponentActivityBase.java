/*
 * Base activity that creates its ActivityComponentManager only on first request and sends default
 * view-model creation through the activity factory from DefaultViewModelFactories. The constructor
 * registers a context-available listener, so it is in place before the activity receives its
 * context.
 */
package app.livetv.ui;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Objects;
import java.util.Set;

/**
 * Base activity that creates its component manager lazily and supplies the view model factory.
 */
public abstract class ComponentActivityBase extends androidx.activity.ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the double-checked lock in generatedComponent makes a fully built manager
     * visible to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ComponentActivityBase() {
        addOnContextAvailableListener(new listeners.ContextListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the default factory in the view model factory built from the activity's entry point.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireNonNull fails at once with a NullPointerException if the superclass returns no
        // factory, rather than passing null on.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this,
                Objects.requireNonNull(defaultFactory)
        );
    }
}
