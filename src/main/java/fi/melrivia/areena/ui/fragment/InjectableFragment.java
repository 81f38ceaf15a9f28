/*
 * DialogFragment base for DetailsDialogFragment that owns its Hilt component and injects itself on
 * attach. generatedComponent lazily creates a FragmentComponentManager under componentLock and
 * returns its component. onAttach casts that component to FragmentInjector and injects this
 * fragment the first time, guarded by injected. getContext and onGetLayoutInflater hand out Hilt
 * context wrappers, and the view-model factory is wrapped so Hilt can build this fragment's view
 * models.
 */
package fi.melrivia.areena.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends androidx.fragment.app.DialogFragment
        implements GeneratedComponentManager<Object> {

    public android.content.ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile so the unlocked read in generatedComponent() sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Dedicated monitor that guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * The wrapper is built at most once. hasHiltContext is captured at the same moment and decides
     * whether getContext may later return null.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With a null base context and hasHiltContext false, the fragment reports no context.
        // Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached to a different activity
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // onAttach(Context) calls onAttach(Activity) through super, so on a normal attach this
        // block injects here. The copy in onAttach(Context) then finds injected already true.
        if (!injected) {
            injected = true;
            ((FragmentInjector)(generatedComponent()))
                    .inject((DetailsDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector)(generatedComponent()))
                    .inject((DetailsDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater i = super.onGetLayoutInflater(savedInstanceState);
        return i.cloneInContext(FragmentComponentManager.createContextWrapper(i,this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits in front of the default one and keeps it as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
