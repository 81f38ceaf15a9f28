/*
 * Hilt plumbing for LaunchActivity. The constructor registers a listener that injects the activity
 * once its context is available, the component manager is created on the first generatedComponent
 * call, and ViewModel creation goes through Hilt's activity factory.
 */
package fi.melrivia.areena.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LaunchActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by LaunchActivityContextListener rather than by this class; it limits injection
     * to once per instance.
     */
    public boolean injected = false;

    public LaunchActivityBase() {
        addOnContextAvailableListener(new LaunchActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked with a volatile field, so there is one ActivityComponentManager per
        // activity even if generatedComponent() races.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
