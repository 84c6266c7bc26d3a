package app.livetv.ui;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ActivityComponentBindings;

import java.util.Objects;
import java.util.Set;

/**
 * Base activity that creates its component manager lazily and supplies the view model factory.
 */
public abstract class ComponentActivityBase extends c.n_2 implements le.b_2 {
    /**
     * Volatile so the double-checked locking in b() publishes a fully constructed manager to other
     * threads.
     */
    public volatile je.b_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ComponentActivityBase() {
        n(new k.l_2(this, 2));
    }

    @Override
    public final Object b() {
        // Created on the first b() call, and at most once even when several threads call it at the
        // same time.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new je.b_2((Activity) this);
                }
            }
        }
        return componentManager.b();
    }

    /**
     * Wraps the default factory in the view model factory built from the activity's entry point.
     */
    @Override
    public final ViewModelProvider.Factory e() {
        ViewModelProvider.Factory defaultFactory = super.e();
        y5.l_2 factories = ((ActivityComponentBindings) (ie.a_2) la.b_2.l(this, ie.a_2.class)).a();
        // A null default factory makes requireNonNull throw NullPointerException here, before the
        // factory is built.
        return new ie.e_2(
                (Set) factories.y,
                Objects.requireNonNull(defaultFactory),
                (he.a_2) factories.z
        );
    }
}
