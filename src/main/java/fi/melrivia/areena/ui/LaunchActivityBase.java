package fi.melrivia.areena.ui;

import androidx.lifecycle.v0_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LaunchActivityBase extends androidx.appcompat.app.k_2 implements bd.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LaunchActivityBase() {
        // Injection is driven by this listener rather than onCreate, so it runs once the context
        // becomes available.
        addOnContextAvailableListener(new LaunchActivityContextListener(this));
    }

    @Override
    public final Object d() {
        // Double-checked with a volatile field, so there is one ActivityComponentManager per
        // activity even if d() races.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final v0_2.b_2 getDefaultViewModelProviderFactory() {
        return yc.a_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }
}
