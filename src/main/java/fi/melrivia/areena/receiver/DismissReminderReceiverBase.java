/*
 * Injects a DismissReminderNotificationBroadcast's fields on the first broadcast. The cast of this
 * requires the instance to be that subclass, or it throws ClassCastException.
 */
package fi.melrivia.areena.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Injects the receiver's dependencies once, on the first broadcast it gets.
 */
public abstract class DismissReminderReceiverBase extends BroadcastReceiver
{

  public volatile boolean injected = false;
  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (componentLock) {
        // Checked again under the lock, so two racing broadcasts cannot both inject.
        if (!injected) {
          ((DismissReminderReceiverEntryPoint) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).inject((DismissReminderNotificationBroadcast) this);
          injected = true;
        }
      }
    }
  }
}
