/*
 * Fragment base that owns the dependency-injection component for a fragment and wires it into the
 * fragment's context, layout inflater and ViewModel factory. On attach it wraps the host context
 * and then injects once through the component, which is built on first request. The component
 * manager is the one piece of shared mutable state, guarded by componentLock; the other fields are
 * set during attach on the main thread.
 */
package fi.melrivia.areena.appui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked first check sees a fully built manager published by another
     * thread.
     */
    public volatile FragmentComponentManager component;
    /**
     * Dedicated lock, separate from this fragment's own monitor, used only for creating the
     * component manager.
     */
    public final Object componentLock = new Object();
    public android.content.ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public boolean injected = false;

    /**
     * Its body runs once; later calls, including those from getContext, keep the first wrapper and
     * flag.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // super.onAttach(context) leads into onAttach(Activity), so one attach reaches here twice;
        // the flag makes the second call do nothing.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            AppUiFragment fragment = (AppUiFragment) this;
            injector.inject();
        }
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        // Every call delegates to the manager, which supplies the actual component object.
        return component.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when detached unless the flag was set at first attach, in which case the
        // old wrapper is returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default ViewModel factory with the library's fragment factory, so ViewModels
        // created here can have injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before inject(), so getContext already returns it while injection
        // runs.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but swaps in a context bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means first attach; otherwise the wrapper's activity must be the one now
        // attaching, or checkState throws with the message below.
        boolean condition = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(condition,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
