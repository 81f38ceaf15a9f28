/*
 * Base for RecentFindingsFragment that gives it a Hilt fragment context and runs a refresh step
 * once, on first attach. Both onAttach overloads build the context wrapper lazily and call inject.
 * injected17 lets only the first call cast generatedComponent() to RefreshCallback and call
 * onRefresh. getContext returns the wrapper, and onGetLayoutInflater wraps each inflater it
 * returns.
 */
package fi.melrivia.areena.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fi.melrivia.areena.appui.fragment.AppUiFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class RecentFindingsHiltFragment extends AppUiFragment {

    public android.content.ContextWrapper contextWrapper8;
    public boolean hasHiltContext8;
    public boolean injected17 = false;

    @Override
    public final void inject() {
        // Set before the callback runs, so a second attach, or a reentrant call from onRefresh,
        // skips the body.
        if (!injected17) {
            injected17 = true;
            RefreshCallback callback = (RefreshCallback) generatedComponent();
            // Fails unless this is a RecentFindingsFragment
            RecentFindingsFragment fragment = (RecentFindingsFragment) this;
            callback.onRefresh();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached to a different activity
        dagger.hilt.internal.Preconditions.checkState(contextWrapper8 == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper8) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Context getContext() {
        // Null is returned only while the base context is null and hasHiltContext8 is false. That
        // flag is read from the Hilt library when the wrapper is built.
        if (super.getContext() == null && !hasHiltContext8) {
            return null;
        }
        initContextWrapper();
        return contextWrapper8;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater i = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made on each call, so each cloned inflater carries this fragment for
        // the views it inflates.
        return i.cloneInContext(FragmentComponentManager.createContextWrapper(i,this));
    }

    public final void initContextWrapper() {
        if (contextWrapper8 == null) {
            contextWrapper8 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext8 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
