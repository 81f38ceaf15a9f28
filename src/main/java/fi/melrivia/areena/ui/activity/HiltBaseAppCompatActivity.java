/*
 * Base activity with a lazily created ActivityComponentManager and no inject method of its own.
 * Its constructor registers a BaseActivityContextListener. That listener reads and sets the public
 * injected flag, then calls generatedComponent to inject this activity as an
 * AbstractSplashActivity. The view model factory is built from the superclass factory through
 * DefaultViewModelFactories.
 */
package fi.melrivia.areena.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Public so that BaseActivityContextListener can test and set it; it starts false in the
     * constructor.
     */
    public boolean injected;

    public HiltBaseAppCompatActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new BaseActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory wraps the superclass default factory, and view models of this
        // activity use it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer null check avoids locking after creation. The inner check under componentLock
        // makes sure only one manager is ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

}
