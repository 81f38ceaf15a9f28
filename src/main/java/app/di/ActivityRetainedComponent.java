/*
 * Holds the application component and a SavedStateHandleHolder for one retained activity scope,
 * and builds activity components from them. Builder takes the application component when it is
 * constructed and the holder through savedStateHandleHolder(). That call has to come before
 * build(), or the holder field passed on stays null. Each activityComponentBuilder().build() makes
 * a new ActivityComponentImpl tied to this same retained component, so every activity component
 * built here shares its application graph and lifecycle.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that lives as long as an activity's retained state (across configuration
 * changes). It builds the activity components.
 */
public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public final AreenaComponent appComponent;

    public final SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The lifecycle is made once, when the instance is initialized, and every
     * getActivityRetainedLifecycle call returns that same object.
     */
    private final ActivityRetainedLifecycle lifecycle =
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

    public ActivityRetainedComponent(AreenaComponent appComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is neither stored nor passed on. A built component depends only on
                // the application component and this retained component.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // ActivityRetainedComponent.this is the outer instance, not the anonymous builder,
                // so the new component reads the retained state held here.
                return new ActivityComponentImpl(appComponent, ActivityRetainedComponent.this);
            }
        };
    }

    public static final class Builder implements ActivityRetainedComponentBuilder {
        private final AreenaComponent appComponent;
        /**
         * This field is not final because it is set after construction. build() passes on whatever
         * it holds, null included.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        public Builder(AreenaComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = savedStateHandleHolder;
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(appComponent, savedStateHandleHolder);
        }
    }
}
