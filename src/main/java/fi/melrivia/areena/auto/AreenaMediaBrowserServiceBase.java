/*
 * Base media browser service that injects its AreenaMediaBrowserService subclass from the app
 * component once, in onCreate. It also exposes a lazily created ServiceComponentManager through
 * generatedComponent().
 */
package fi.melrivia.areena.auto;

import androidx.media.MediaBrowserServiceCompat;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AreenaMediaBrowserServiceBase extends MediaBrowserServiceCompat implements GeneratedComponentManager<Object> {
   public volatile ServiceComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field ensures a single ServiceComponentManager even
      // under concurrent calls.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ServiceComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate() {
      // Injection runs before super.onCreate(), so the injected fields are set by the time
      // MediaBrowserServiceCompat does its own creation work.
      if (!this.injected) {
         this.injected = true;
         fi.melrivia.areena.dagger.AppComponentProvider.getAppComponent().inject((AreenaMediaBrowserService)this);
      }

      super.onCreate();
   }
}
