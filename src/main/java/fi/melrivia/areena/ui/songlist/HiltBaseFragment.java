/*
 * Base for a fragment whose dependencies come from SongListComponent: on first attach it lazily
 * creates a FragmentComponentManager, casts its component to SongListComponent and injects itself
 * as a SongListFragment. Both getContext and the layout inflater hand out contexts wrapped by
 * FragmentComponentManager, so lookups inside the fragment go through the wrapper. The injected
 * flag limits injection to once per instance even when both onAttach overloads run. The wrapper is
 * built once and reused. Only a SongListFragment subclass can attach without a ClassCastException
 * from the casts.
 */
package fi.melrivia.areena.ui.songlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt artifacts for Fragments
 */

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

	public android.content.ContextWrapper contextWrapper;
	public boolean hiltContextAvailable;
	/**
	 * Created lazily under componentLock by generatedComponent; volatile so the unlocked first
	 * null check sees a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the outer check skips the lock once the manager exists, and the
		// inner check stops two threads that both saw null from building two managers.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Returns null while the fragment has no host context, unless initContextWrapper recorded
		// hiltContextAvailable as true, in which case the wrapper is still returned.
		if (super.getContext() == null && !hiltContextAvailable) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Passes the superclass factory along as the delegate, so ViewModels can also be created
		// through the fragment's component.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Builds the wrapper from the now-attached context before the component is created and
		// injection runs.
		initContextWrapper();
		// Both onAttach overloads can run for one attach, and the flag keeps injection to the
		// first. The flag is never reset, so a reattached instance is not injected again.
		if (!injected) {
			injected = true;
			SongListComponent fragmentComponent = (SongListComponent) generatedComponent();
			fragmentComponent.inject((SongListFragment) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails when the fragment is attached again to a different activity than the one its
		// existing wrapper was built for, because the wrapper is never rebuilt.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			SongListComponent fragmentComponent = (SongListComponent) generatedComponent();
			fragmentComponent.inject((SongListFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater with a wrapped context so views inflated by this fragment get that
		// context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void initContextWrapper() {
		// Runs once: later calls keep the first wrapper even if super.getContext() changes.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Records the flag read from the host context, which getContext checks when the
			// fragment has no context.
			hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
