/*
 * Base activity that lazily creates an ActivityComponentManager and injects itself once its
 * context exists. The constructor registers a HiltAppCompatContextListener, and that listener
 * calls inject. The injected flag limits inject to a single run; it then takes the component from
 * generatedComponent and passes this activity, cast to AreenaBaseActivity, to
 * BaseActivityInjector. Because inject is not final, subclasses can replace it with their own
 * injector.
 */
package fi.melrivia.areena.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltAppCompatActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // The listener fires when the activity's context becomes available, and that is what
        // starts injection.
        this.addOnContextAvailableListener(new HiltAppCompatContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories and returns the factory it
        // builds for this activity's view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists. The second check under the
        // lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a second call returns at once.
            this.injected = true;
            ((BaseActivityInjector)this.generatedComponent()).inject((AreenaBaseActivity)this);
        }
    }
}
