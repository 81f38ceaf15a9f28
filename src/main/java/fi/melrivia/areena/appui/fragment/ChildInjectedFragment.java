/*
 * Fragment base that injects an AppUiListChildFragment and serves it a context bound to the
 * fragment's component. Attaching wraps the host context once and then injects once; getContext
 * and onGetLayoutInflater return wrappers so views and lookups resolve through that component.
 * contextWrapper3, hasHiltContext3 and injected5 belong to one instance and are set on first
 * attach.
 */
package fi.melrivia.areena.appui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ChildInjectedFragment extends AppUiFragment {
    /**
     * Created lazily from the first attached context and kept afterwards; this class never clears
     * it.
     */
    public android.content.ContextWrapper contextWrapper3;
    /**
     * While true, a detached fragment still returns the old wrapper from getContext instead of
     * null.
     */
    public boolean hasHiltContext3;
    public boolean injected5 = false;

    @Override
    public final void inject() {
        if (!injected5) {
            // super.onAttach(context) calls onAttach(Activity), which injects first; the outer
            // call then finds the flag set and does nothing. The cast fails unless this is an
            // AppUiListChildFragment.
            injected5 = true;
            ((ChildFragmentInjector) generatedComponent()).inject((AppUiListChildFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Both checks are needed: a null real context alone returns null only when the flag is
        // false.
        if (super.getContext() == null && !hasHiltContext3) {
            return null;
        }
        initContextWrapper();
        return contextWrapper3;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping happens before injection, so getContext yields the wrapper by the time
        // injection runs.
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context tied to this fragment rather than to the bare host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper3 == null) {
            Context context = super.getContext();
            contextWrapper3 = FragmentComponentManager.createContextWrapper(context, this);
            // Computed once with the wrapper; later attaches do not re-read it.
            hasHiltContext3 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper3;
        // A null wrapper means first attach; otherwise the wrapper's activity must equal the
        // attaching one, or checkState throws with the message below.
        boolean condition = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(condition,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
