/*
 * Player fragment base that hooks into a lazily created FragmentComponentManager. On attach it
 * checks that any existing wrapper belongs to the attaching activity, then builds a
 * FragmentContextWrapper around the base context. Next it injects itself once, as a
 * CastControlFragment, through PlayerFragmentInjector. getContext and onGetLayoutInflater return
 * that wrapper in place of the plain context, so code and views using either see a context tied to
 * this fragment.
 */
package fi.melrivia.areena.ui.activity.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import contextfix.ContextChecks;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fi.melrivia.areena.ui.playerfragment.BasePlayerFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectablePlayerFragment extends BasePlayerFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContextWrapper and reused; getContext returns this instance.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Result of ContextChecks.isContextFixDisabled, taken on the base context when the wrapper is
     * built. getContext reads it when the base context is null.
     */
    public boolean hasFragmentContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper of itself and this fragment, so inflated views get a
        // fragment-bound context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltWrapper = this.fragmentContextWrapper;
        // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
        // attaching now. Reattaching to a different activity fails it.
        androidx.compose.animation.core.i_2.w(hiltWrapper == null || FragmentComponentManager.findActivity(hiltWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        // Both onAttach overloads share this flag. Whichever runs first injects, and the other
        // skips.
        if (!injected) {
            injected = true;
            ((PlayerFragmentInjector)generatedComponent()).inject((CastControlFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((PlayerFragmentInjector)generatedComponent()).inject((CastControlFragment)this);
        }
    }

    /**
     * Create wrapper with base class context and this fragment if wrapper has not been created yet.
     */
    private void ensureContextWrapper() {

        if (this.fragmentContextWrapper == null) {
            // Uses super.getContext, because this class's getContext would return the wrapper or
            // call back into this method.
            final Context fragmentContext = super.getContext();
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(fragmentContext, this);
            this.hasFragmentContext = ContextChecks.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    final public Context getContext() {

        // Without a base context, only hand out the wrapper when the context check allowed it
        if (super.getContext() == null && !this.hasFragmentContext) {
            // Example: once detached, the base context is null. With hasFragmentContext false this
            // returns null; with it true the cached wrapper is still returned.
            return null;
        }

        ensureContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final Object generatedComponent() {

        // Create hilt component manager only when actually used
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check under the lock keeps two threads from both creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory through DefaultViewModelFactories, so this fragment's view
        // models use the factory it returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
