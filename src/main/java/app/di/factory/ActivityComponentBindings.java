package app.di.factory;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.livetv.ui.ComponentActivityBase;

import com.obdanex.androidtv.presentation.screen.PlaybackActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.Set;

/**
 * The activity component (Hilt's ActivityC): injects the activities, gives them the Hilt view-model
 * factory and builds their fragments' components.
 */
public final class ActivityComponentBindings implements dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    public final GeneratedComponent component;
    public final RetainedComponent retainedComponent;
    public final Activity activity;

    public ActivityComponentBindings(GeneratedComponent component, RetainedComponent retainedComponent, Activity activity) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    /** The PlaybackActivity injector: the activity has no injected fields. */
    public void injectPlaybackActivity(PlaybackActivity activity) {
    }

    /** The injector of the activities built on ComponentActivityBase (the splash): no injected fields. */
    public void injectActivity(ComponentActivityBase activity) {
    }

    /** Class names of the view models the Hilt factory builds (the @HiltViewModel key set). */
    public static Set<String> viewModelKeys() {
        return ViewModelComponent.viewModelKeys();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(),
                new ViewModelComponentBuilderImpl(component, retainedComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new ComponentBindings(component, ActivityComponentBindings.this, fragment);
            }
        };
    }
}
