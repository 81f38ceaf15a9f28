/*
 * Base dialog fragment wired into Hilt: it lazily creates one FragmentComponentManager, wraps its
 * host context so getContext() and inflated views see the component, and routes view model
 * creation through Hilt's factory. On attach it builds the context wrapper first, then fetches the
 * generated component, casts it to CookieConsentComponent and calls inject(). The injected flag
 * limits this to one call even when both onAttach overloads run. The wrapper and the get-context
 * flag are shared state that initContextWrapper sets together.
 */
package fi.melrivia.areena.cookie_consent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CookieConsentFragment extends DialogFragment implements GeneratedComponentManager<Object> {
   /**
    * volatile so a thread that reads a non-null manager outside the lock also sees it fully built.
    */
   public volatile FragmentComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

   /**
    * Only the first call does any work, and disableGetContextFix is read from that same context at
    * that moment, so it stays false until the first attach.
    */
   public final void initContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         // lock componentManager creation
         synchronized (componentLock) {
            // check should we force creation or not again while having a lock
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   // Cached context wrapper handed out by getContext()
   public android.content.ContextWrapper contextWrapper;

   // Whether the Fragment getContext fix is disabled
   public boolean disableGetContextFix;

   @Override
   public final Context getContext() {
      // When detached, returns null unless the fix is disabled, in which case the wrapper made at
      // an earlier attach is still returned.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initContextWrapper();
      return contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      if (!injected) {
         // Set before inject() so a repeated onAttach does not inject again; a component that does
         // not implement CookieConsentComponent fails the cast with ClassCastException.
         injected = true;
         ((CookieConsentComponent) generatedComponent()).inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a component-aware context so views inflated for this fragment can
      // reach the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Throws if the fragment is attached to a different activity than the one its existing
      // wrapper was built from.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      if (!injected) {
         injected = true;
         ((CookieConsentComponent) generatedComponent()).inject();
      }
   }
}
