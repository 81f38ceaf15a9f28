/*
 * Base fragment that gives MiniPlayerQueueFragment a component-aware context and injects it when
 * it is first attached. Both onAttach overloads first build the context wrapper through
 * initComponentContext. They then obtain the generated component from d(), which creates the
 * FragmentComponentManager lazily, and pass the fragment to
 * MiniPlayerFragmentComponent.injectFragment. getContext and onGetLayoutInflater return
 * FragmentContextWrapper instances instead of the raw host context. The injected flag limits
 * injection to one call per instance.
 */
package fi.melrivia.areena.appui.fragment.miniplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MiniPlayerFragmentHiltBase extends Fragment implements bd.b_2 {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public final Object componentManagerLock = new Object();
   public boolean disableGetContextFix;
   /**
    * Read outside the lock in d(); volatile makes a manager published by one thread visible to
    * others.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set to true before the injection call, so a later onAttach never injects again.
    */
   public boolean injected = false;

   public MiniPlayerFragmentHiltBase() {
   }

   /**
    * Builds the wrapper only once. disableGetContextFix is assigned here and nowhere else, so it
    * can only be true after a wrapper exists.
    */
   public final void initComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
         this.disableGetContextFix = wc.a_2.a(super.getContext());
      }

   }

   @Override
   public final Object d() {
      if (this.componentManager == null) {
         // Double-checked locking: the second null test under componentManagerLock keeps two
         // racing callers from each creating a manager.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      boolean available;
      // While detached (super context null) this returns null. If the flag from wc.a_2.a was true,
      // it returns the wrapper made at an earlier attach instead.
      if (super.getContext() == null && !this.disableGetContextFix) {
         available = false;
      } else {
         available = true;
      }

      Context result = null;
      if (available) {
         this.initComponentContext();
         result = this.componentContext;
      }

      return result;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return yc.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // On the first attach the wrapper is still null, so the check passes. On later attaches the
      // wrapper's activity must be the very activity passed in.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      androidx.compose.animation.core.i_2.w(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((MiniPlayerFragmentComponent)this.d()).injectFragment((MiniPlayerQueueFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((MiniPlayerFragmentComponent)this.d()).injectFragment((MiniPlayerQueueFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A new wrapper is made around the inflater on each call, so views inflated by this fragment
      // see a context bound to it.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }
}
