/*
 * Injects an AreenaWidgetReceiver once, guarded by a double-checked volatile flag, then passes the
 * broadcast to AppWidgetProvider's own dispatch.
 */
package fi.melrivia.areena.receiver;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * Injects the receiver's dependencies once, on the first broadcast it gets.
 */
public abstract class AreenaWidgetReceiverBase extends AppWidgetProvider
{

  public volatile boolean injected = false;
  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (componentLock) {
        if (!injected) {
          ((AreenaWidgetReceiverEntryPoint) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).inject((AreenaWidgetReceiver) this);
          injected = true;
        }
      }
    }
    // Called after injection, so the widget callbacks that AppWidgetProvider dispatches to already
    // see the injected fields.
    super.onReceive(context, intent);
  }
}
