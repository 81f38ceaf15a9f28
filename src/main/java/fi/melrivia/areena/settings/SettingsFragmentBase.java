/*
 * Hilt plumbing for SettingsFragment. It creates one FragmentComponentManager on first use, wraps
 * the host context so that getContext and inflated layouts carry the fragment's component, sends
 * default ViewModel creation through Hilt, and injects the fragment once on attach.
 * initContextWrapper must run before the wrapper is read: both onAttach overloads call it before
 * injecting, and getContext calls it when needed.
 */
package fi.melrivia.areena.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SettingsFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
    /**
     * Created once and kept after detach, so later attaches reuse it.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Captured once, together with the wrapper. When it is true, getContext keeps returning the
     * wrapper even after the fragment loses its host context.
     */
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Does nothing after the first call, so the wrapper and the flag reflect the context at first
     * use.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first init the flag is still false, so a fragment with no host context gets
        // null. After an init that set the flag, the kept wrapper is returned even when detached.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // This flag is shared with the Activity overload, so whichever overload runs first does
        // the injecting.
        if (!injected) {
            injected = true;
            ((SettingsFragmentEntryPoint) generatedComponent()).inject(
                    ((SettingsFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper, so views it inflates see the fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity from the one its kept
        // wrapper was built from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SettingsFragmentEntryPoint) generatedComponent()).inject(
                    ((SettingsFragment) this));
        }
    }
}
