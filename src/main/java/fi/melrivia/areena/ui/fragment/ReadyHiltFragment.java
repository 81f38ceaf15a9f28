/*
 * Base for SearchFragment that supplies a Hilt fragment context wrapper and runs a one-time ready
 * step on attach. Each onAttach overload builds the wrapper lazily and calls inject. The
 * injected18 flag means only the first call casts generatedComponent() to ReadyCallback and calls
 * onReady. getContext and onGetLayoutInflater return wrapped contexts built around the base
 * context or the inflater.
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

public abstract class ReadyHiltFragment extends AppUiFragment {

    public android.content.ContextWrapper contextWrapper9;
    public boolean hasHiltContext9;
    public boolean injected18 = false;
    /**
     * True when the fragment was re-created from saved state (set by the subclass in onCreate).
     */
    public boolean restored = false;

    @Override
    public final void inject() {
        // Both overloads run during one attach, because onAttach(Context) reaches
        // onAttach(Activity) through super. The flag turns the second call into a no-op.
        if (!injected18) {
            injected18 = true;
            ReadyCallback callback = (ReadyCallback) generatedComponent();
            // Fails unless this is a SearchFragment
            SearchFragment fragment = (SearchFragment) this;
            callback.onReady();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached to a different activity
        dagger.hilt.internal.Preconditions.checkState(contextWrapper9 == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper9) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so the first attach, which has no wrapper yet, always passes it.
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
        // Null only when the base context is null and hasHiltContext9 is false.
        if (super.getContext() == null && !hasHiltContext9) {
            return null;
        }
        initContextWrapper();
        return contextWrapper9;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater i = super.onGetLayoutInflater(savedInstanceState);
        return i.cloneInContext(FragmentComponentManager.createContextWrapper(i,this));
    }

    public final void initContextWrapper() {
        if (contextWrapper9 == null) {
            // Created once. A later attach reuses this wrapper, and that wrapper is what the check
            // in onAttach(Activity) compares against.
            contextWrapper9 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext9 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
