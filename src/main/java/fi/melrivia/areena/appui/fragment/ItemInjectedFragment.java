/*
 * Fragment base that injects a ProfileFragment and gives it a context bound to the fragment's
 * component. On attach it creates the wrapper once and then injects once; getContext and
 * onGetLayoutInflater return wrappers so lookups and inflated views resolve through that
 * component. contextWrapper6, hasHiltContext6 and injected8 belong to one instance and are settled
 * on first attach.
 */
package fi.melrivia.areena.appui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ItemInjectedFragment extends AppUiFragment {
    /**
     * Set from the first attached context and kept for the life of the instance; this class never
     * resets it.
     */
    public android.content.ContextWrapper contextWrapper6;
    /**
     * If true, getContext still yields the wrapper while the fragment is detached.
     */
    public boolean hasHiltContext6;
    public boolean injected8 = false;

    @Override
    public final void inject() {
        if (!injected8) {
            // One attach reaches here from both overloads, since super.onAttach(context) calls
            // onAttach(Activity); setting the flag first makes the second call do nothing. The
            // cast fails unless this is a ProfileFragment.
            injected8 = true;
            ((ItemFragmentInjector) generatedComponent()).inject((ProfileFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the real context is null and the flag is false; otherwise the
        // wrapper is returned.
        if (super.getContext() == null && !hasHiltContext6) {
            return null;
        }
        initContextWrapper();
        return contextWrapper6;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping before injection means getContext gives the wrapper during injection.
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper6 == null) {
            Context context = super.getContext();
            contextWrapper6 = FragmentComponentManager.createContextWrapper(context, this);
            // Taken at the same moment as the wrapper, so later attaches cannot change it.
            hasHiltContext6 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper6;
        // True on first attach; later it requires the stored wrapper's activity to be the
        // attaching activity, or checkState throws.
        boolean condition = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(condition,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
