/*
 * Creates one ServiceComponentManager per service on first use and injects the instance as an
 * AbstractPlayerService, either when injectIfNeeded is called directly or in onCreate.
 */
package fi.melrivia.areena.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class AreenaServiceBase extends androidx.lifecycle.x_2 implements bd.b_2
{
  public volatile ServiceComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;


  @Override
  public final Object d() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.d();
  }

  /** This is called once the service is created. */
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so fields are set before the superclass setup runs.
    injectIfNeeded();
    super.onCreate();
  }

  /**
   * The flag makes this idempotent: an earlier call turns the call from onCreate into a no-op.
   */
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ServiceEntryPoint) d()).inject((AbstractPlayerService) this);
    }
  }
}
