/*
 * Sits between the singleton component and each activity. It keeps the singleton component and its
 * own retained lifecycle, and each activityComponentBuilder call returns a builder that combines
 * both with the activity it is given.
 */
package app.di.factory;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * The activity-retained component (Hilt's ActivityRetainedC), kept across configuration changes:
 * builds the activity components and the view-model components' builder.
 */
public final class RetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    public final GeneratedComponent component;
    /**
     * Made once per instance, so every activity component built from this object reports the same
     * lifecycle.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponent(GeneratedComponent component) {
        this.component = component;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A fresh builder per call keeps one activity out of another's component; if build() runs
        // before activity(), it passes null.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // RetainedComponent.this names the enclosing component, not the anonymous builder.
                return new ActivityComponentBindings(component, RetainedComponent.this, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the field rather than a new object.
        return lifecycle;
    }
}
