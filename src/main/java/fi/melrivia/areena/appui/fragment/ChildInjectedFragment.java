package fi.melrivia.areena.appui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ChildInjectedFragment extends AppUiFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper3;
    public boolean hasHiltContext3;
    public boolean injected5 = false;

    @Override
    public final void inject() {
        // injected5 makes both onAttach overloads inject only once; a subclass that isn't an
        // AppUiListChildFragment fails the cast.
        if (!injected5) {
            injected5 = true;
            ((ChildFragmentInjector) getComponent()).inject((AppUiListChildFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Once a Hilt context has been seen, the wrapper is still returned even after
        // super.getContext() becomes null.
        if (super.getContext() == null && !hasHiltContext3) {
            return null;
        }
        initContextWrapper();
        return contextWrapper3;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Built only once, so later attaches keep the first wrapper and the first hasHiltContext3
        // result.
        if (contextWrapper3 == null) {
            Context context = super.getContext();
            contextWrapper3 = new ViewComponentManager.FragmentContextWrapper(context, this);
            hasHiltContext3 = hiltcontext.HiltContextCheck.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper3;
        // A later attach must resolve to the same activity as the existing wrapper, otherwise the
        // check fails.
        boolean condition = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        androidx.compose.animation.core.i_2.w(condition,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
