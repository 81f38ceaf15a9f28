/*
 * Stores the SavedStateHandle that Hilt passes in for one view model. build() then hands it, with
 * the application and activity-retained components, to a new ViewModelFactoryModule.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Builds the view model component (ViewModelFactoryModule) for one view model, with the
 * view model's SavedStateHandle.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AreenaComponent areenaComponent;
    private final ActivityRetainedComponent activityRetainedComponent;
    /**
     * This is not final because it is set after construction. It stays null if build() runs before
     * savedStateHandle().
     */
    private SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilder(AreenaComponent areenaComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.areenaComponent = areenaComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // The lifecycle is accepted but never stored, so ViewModelFactoryModule never receives it.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelFactoryModule(areenaComponent, activityRetainedComponent, savedStateHandle);
    }
}
