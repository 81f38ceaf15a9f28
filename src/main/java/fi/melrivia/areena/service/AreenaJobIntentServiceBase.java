package fi.melrivia.areena.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class AreenaJobIntentServiceBase extends g1.m_2 implements bd.b_2
{
  public volatile ServiceComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object d()
  {
    // Double-checked with a volatile field, so only one ServiceComponentManager is stored.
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
    return componentManager.d();
  }

  @Override
  public final void onCreate()
  {
    // Injection runs before super.onCreate. The flag is set first, so a throwing inject is not
    // retried.
    if (!injected)
    {
      injected = true;
      ((AreenaWidgetJobServiceEntryPoint) d()).inject((AreenaWidgetJobIntentService) this);
    }
    super.onCreate();
  }

}
