/*
 * Process-wide LiveData that publishes the current cast state as an Integer. When it gains an
 * active observer, it may refresh castContext, reads the state from the context's manager and
 * publishes it, then registers stateListener with that manager. When it loses its last observer,
 * it unregisters the listener. When there is no context or the remote read fails, the published
 * value is 1.
 */
package fi.melrivia.areena.cast;

import android.os.RemoteException;

import androidx.lifecycle.LiveData;

import fi.melrivia.areena.BaseApplication;
import fi.melrivia.areena.util.AppUtils;

import app.cast.j0_2;

public final class CastStateLiveData extends LiveData<Integer> {
   public static final CastStateLiveData instance;
   /**
    * Kept between activations. onInactive uses the context stored during the last onActive, even
    * if Play Services have since become unavailable.
    */
   public l7.b_2 castContext;
   public final androidx.compose.ui.graphics.colorspace.o_2 stateListener = new androidx.compose.ui.graphics.colorspace.o_2(this, 6);

   static {
      instance = new CastStateLiveData();
   }

   @Override
   public final void onActive() {
      AppUtils appUtils = AppUtils.instance;
      boolean classInitFlag = BaseApplication.classInitFlag;
      // The cast context is only picked up while Play Services are available; otherwise the last one is kept
      if (AppUtils.isPlayServicesAvailable(BaseApplication.Companion.getInstance())) {
         p7.b_2 logger = l7.b_2.m;
         v7.l_2.c();
         this.castContext = l7.b_2.o;
      }

      l7.b_2 context = this.castContext;
      Integer state;
      if (context != null) {
         v7.l_2.c();
         l7.i_2 manager = context.c;
         int castState;
         try {
            castState = manager.a.b();
         } catch (RemoteException e) {
            Object[] args = {"addCastStateListener", l7.w_2.class.getSimpleName()};
            l7.i_2.c.a(e, "Unable to call %s on %s.", args);
            // A RemoteException is logged and replaced by 1, so observers still receive a value.
            castState = 1;
         }
         state = castState;
      } else {
         state = 1;
      }

      // setValue can be used directly because LiveData calls onActive on the main thread.
      this.setValue(state);
      // The context is read again here rather than reusing the earlier local, though nothing
      // between them changes it.
      l7.b_2 currentContext = this.castContext;
      if (currentContext != null) {
         v7.l_2.c();
         androidx.compose.ui.graphics.colorspace.o_2 listener = this.stateListener;
         v7.l_2.f(listener);
         l7.i_2 manager = currentContext.c;
         try {
            manager.a.V0(new j0_2(listener));
         } catch (RemoteException e) {
            Object[] args = {"addCastStateListener", l7.w_2.class.getSimpleName()};
            l7.i_2.c.a(e, "Unable to call %s on %s.", args);
         }
      }

   }

   @Override
   public final void onInactive() {
      // Without a stored context nothing was registered, so there is nothing to remove.
      l7.b_2 context = this.castContext;
      if (context != null) {
         v7.l_2.c();
         androidx.compose.ui.graphics.colorspace.o_2 listener = this.stateListener;
         if (listener != null) {
            l7.i_2 manager = context.c;
            try {
               manager.a.E0(new j0_2(listener));
            } catch (RemoteException e) {
               Object[] args = {"removeCastStateListener", l7.w_2.class.getSimpleName()};
               l7.i_2.c.a(e, "Unable to call %s on %s.", args);
            }
         }
      }

   }
}
