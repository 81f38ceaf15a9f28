/*
 * Gives the app one dependency graph and injects the application object from it once, before the
 * base class's onCreate runs. The component manager wraps a supplier that builds the graph with a
 * SharedModule bound to this application, and Hilt's ApplicationComponentManager builds it on
 * first request and returns the same component afterwards. generatedComponent() hands that
 * component out, and onCreate() casts it to ApplicationComponent to inject.
 */
package app.di;

import fi.melrivia.areena.AreenaApplication;
import fi.melrivia.areena.BaseApplication;
import fi.melrivia.areena.dagger.ApplicationComponent;
import fi.melrivia.areena.dagger.DaggerAreenaInjector;
import fi.melrivia.areena.dagger.SharedModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltApplicationBase extends BaseApplication implements GeneratedComponentManagerHolder {
    
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The one DI graph of the app, built with the application as its context.
            return DaggerAreenaInjector.builder().sharedModule(new SharedModule(HiltApplicationBase.this)).build();
        }
    });

    /**
     * Keeps the injection in onCreate to at most one run per instance.
     */
    public boolean injected = false;
    
    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The cast to AreenaApplication throws ClassCastException unless the running application
        // is that subclass.
        if (!injected) {
            injected = true;
            ((ApplicationComponent) generatedComponent()).inject((AreenaApplication) this);
        }
        // Injection runs before the superclass's onCreate so that code there already sees the
        // injected fields.
        super.onCreate();
    }
}
