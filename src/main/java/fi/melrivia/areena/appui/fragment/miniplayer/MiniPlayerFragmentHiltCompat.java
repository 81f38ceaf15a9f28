/*
 * Applies the same attach-time injection scheme to MiniPlayerFragment, on top of AppUiFragment.
 * Both onAttach overloads create the FragmentContextWrapper and then call inject(). inject() casts
 * the component returned by the inherited d() to MiniPlayerFragmentInjector and passes the
 * fragment to it. getContext and onGetLayoutInflater hand out the wrapper rather than the host
 * context.
 */
package fi.melrivia.areena.appui.fragment.miniplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fi.melrivia.areena.appui.fragment.AppUiFragment;

public abstract class MiniPlayerFragmentHiltCompat extends AppUiFragment {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean disableGetContextFix;
   public boolean injected = false;

   public MiniPlayerFragmentHiltCompat() {
   }

   public final void initContextWrapper() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
         this.disableGetContextFix = wc.a_2.a(super.getContext());
      }

   }

   @Override
   public final void inject() {
      // The flag turns every call after the first into a no-op, whether the call comes from
      // onAttach or from elsewhere.
      if (!this.injected) {
         this.injected = true;
         ((MiniPlayerFragmentInjector)this.d()).injectMiniPlayerFragment((MiniPlayerFragment)this);
      }

   }

   @Override
   public final Context getContext() {
      boolean available;
      // Returns null when there is no parent context, unless disableGetContextFix was set at an
      // earlier wrapper creation; in that case the existing wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         available = false;
      } else {
         available = true;
      }

      Context result = null;
      if (available) {
         this.initContextWrapper();
         result = this.componentContext;
      }

      return result;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A first attach (wrapper still null) passes. A re-attach must resolve to the same activity
      // as the wrapper built before.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      androidx.compose.animation.core.i_2.w(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // The wrapper is created before inject(), so it already exists whenever injection runs.
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Every inflater request gets a fresh wrapper bound to this fragment.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }
}
