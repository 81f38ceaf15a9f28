/*
 * Base fragment that wraps its context in a fragment-scoped context wrapper and runs a one-time
 * setup step when attached. Both onAttach overloads build the wrapper lazily and then call inject.
 * The injected19 flag lets inject's body run only on the first call, where it casts component() to
 * CompleteCallback and calls onComplete. getContext and the layout inflater hand out wrapped
 * contexts rather than the host's own.
 */
package fi.melrivia.areena.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import fi.melrivia.areena.appui.fragment.AppUiFragment;

import hiltcontext.FragmentContextFix;

public abstract class CompleteHiltFragment extends AppUiFragment {

    public ViewComponentManager.FragmentContextWrapper contextWrapper10;
    public boolean hasHiltContext10;
    public boolean injected19 = false;

    @Override
    public final void inject() {
        // The framework's onAttach(Context) calls onAttach(Activity) through super, so both
        // overloads reach here on one attach. The flag makes the second call a no-op.
        if (!injected19) {
            injected19 = true;
            CompleteCallback callback = (CompleteCallback) component();
            // Fails unless this is a CompleteFragment
            CompleteFragment fragment = (CompleteFragment) this;
            callback.onComplete();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached to a different activity
        androidx.compose.animation.core.i_2.w(contextWrapper10 == null
                        || dagger.hilt.android.internal.managers.f_2.b(contextWrapper10) == activity,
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
        // Returns null only while the base context is null and the flag captured in
        // initContextWrapper is false. Once built, the same wrapper is returned by every later
        // call.
        if (super.getContext() == null && !hasHiltContext10) {
            return null;
        }
        initContextWrapper();
        return contextWrapper10;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater i = super.onGetLayoutInflater(savedInstanceState);
        return i.cloneInContext(new ViewComponentManager.FragmentContextWrapper(i,this));
    }

    private void initContextWrapper() {
        if (contextWrapper10 == null) {
            contextWrapper10 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            hasHiltContext10 = FragmentContextFix.isDisabled(super.getContext());
        }
    }

}
