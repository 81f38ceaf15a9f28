/*
 * Injects a ReminderReceiver's fields on the first broadcast, using a volatile flag checked before
 * and after taking componentLock.
 */
package fi.melrivia.areena.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Injects the receiver's dependencies once, on the first broadcast it gets.
 */
public abstract class ReminderReceiverBase extends BroadcastReceiver
{

  public volatile boolean injected = false;
  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (componentLock) {
        if (!injected) {
          ((ReminderReceiverEntryPoint) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).inject((ReminderReceiver) this);
          // An inject that throws leaves the flag false, so the next broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
