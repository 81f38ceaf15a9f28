/*
 * Gives an AreenaWidgetJobIntentService a Hilt service component created on first use, and injects
 * the service in onCreate before JobIntentService's own setup runs.
 */
package fi.melrivia.areena.service;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AreenaJobIntentServiceBase extends JobIntentService implements GeneratedComponentManager<Object>
{
  public volatile ServiceComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Plain flag, read and written in onCreate. It is set before inject, so a failing inject is not
   * retried.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent()
  {
    if (componentManager == null)
    {
      synchronized (componentLock)
      {
        if (componentManager == null)
        {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate()
  {
    if (!injected)
    {
      injected = true;
      ((AreenaWidgetJobServiceEntryPoint) generatedComponent()).inject((AreenaWidgetJobIntentService) this);
    }
    // super.onCreate runs after injection, so fields are already set by then.
    super.onCreate();
  }

}
