/*
 * Injects a ConnectivityReceiver's fields from the Hilt component on the first onReceive. This
 * method does nothing else, so a subclass that overrides onReceive must call super first.
 */
package fi.melrivia.areena.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Injects the receiver's dependencies once, on the first broadcast it gets.
 */
public abstract class ActionReceiverBase extends BroadcastReceiver
{

  public volatile boolean injected = false;
  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (componentLock) {
        if (!injected) {
          ((ActionReceiverEntryPoint) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).inject((ConnectivityReceiver) this);
          // The flag is set only after inject returns, so an inject that throws is tried again on
          // the next broadcast.
          injected = true;
        }
      }
    }
  }
}
