/*
 * Base for EpisodeListFragment that gives it a Hilt fragment context and injects it once.
 * Attaching builds the context wrapper lazily and calls inject. inject casts generatedComponent()
 * to ActivityInjector and passes this fragment, so any other subclass fails the cast. injected16
 * keeps injection to the first call, even though the framework runs both onAttach overloads for
 * one attach.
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

public abstract class HiltBaseFragment extends AppUiFragment {

    public android.content.ContextWrapper contextWrapper7;
    public boolean hasHiltContext7;
    public boolean injected16 = false;

    @Override
    public final void inject() {
        if (!injected16) {
            injected16 = true;
            ((ActivityInjector) (generatedComponent())).inject((EpisodeListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached to a different activity
        dagger.hilt.internal.Preconditions.checkState(contextWrapper7 == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper7) == activity,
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
        // Null is returned only when the base context is null and hasHiltContext7 was left false.
        // Otherwise the lazily built wrapper is returned.
        if (super.getContext() == null && !hasHiltContext7) {
            return null;
        }
        initContextWrapper();
        return contextWrapper7;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater i = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets a fresh wrapper around itself, so views inflated from it carry this
        // fragment in their context chain.
        return i.cloneInContext(FragmentComponentManager.createContextWrapper(i,this));
    }

    public final void initContextWrapper() {
        if (contextWrapper7 == null) {
            // Built once from the context present at first use, and later calls return this same
            // wrapper.
            contextWrapper7 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext7 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
