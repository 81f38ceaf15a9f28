/*
 * Base for ChromecastSubtitlesFragment on top of SubtitleMenuFragment that gives the fragment a
 * component-aware context and injects it on its first attach. Both onAttach overloads create the
 * FragmentContextWrapper, then fetch the component from d(), which builds a
 * FragmentComponentManager lazily. The component is cast to CastFragmentInjector and receives the
 * fragment. getContext and onGetLayoutInflater expose wrapper contexts, and the injected flag
 * stops repeat injection.
 */
package fi.melrivia.areena.cast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fi.melrivia.areena.player.SubtitleMenuFragment;

public abstract class CastFragmentHiltBase extends SubtitleMenuFragment implements bd.b_2 {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   /**
    * volatile so that the unsynchronized first null test in d() sees a manager published by
    * another thread.
    */
   private volatile FragmentComponentManager componentManager;
   private boolean injected = false;
   private final Object componentManagerLock = new Object();

   public CastFragmentHiltBase() {
   }

   /**
    * Runs its body only while no wrapper exists. disableGetContextFix is therefore only ever set
    * alongside a new wrapper.
    */
   private void initComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
         this.disableGetContextFix = wc.a_2.a(super.getContext());
      }

   }

   @Override
   public final Object d() {
      // Double-checked locking: the re-test under componentManagerLock keeps racing callers from
      // creating two managers.
      if (this.componentManager == null) {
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
      // Gives null when the fragment has no parent context, unless the flag captured at wrapper
      // creation is set; then the earlier wrapper is returned.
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
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A first attach has no wrapper and always passes. Any later attach must come from the
      // activity the existing wrapper resolves to.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      androidx.compose.animation.core.i_2.w(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      // The flag is set before the injection call, so however many times onAttach runs, the
      // fragment is injected at most once.
      if (!this.injected) {
         this.injected = true;
         ((CastFragmentInjector)this.d()).injectCastFragment((ChromecastSubtitlesFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((CastFragmentInjector)this.d()).injectCastFragment((ChromecastSubtitlesFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Builds a new wrapper for each inflater, so inflated views get a context tied to this
      // fragment.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }
}
