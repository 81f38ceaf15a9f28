/*
 * Injects a BootReceiver's fields on its first broadcast. onReceive does nothing more, so a
 * subclass that overrides it must call super first.
 */
package fi.melrivia.areena.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Injects the receiver's dependencies once, on the first broadcast it gets.
 */
public abstract class BootReceiverBase extends BroadcastReceiver
{

  /**
   * Volatile, so the unlocked first check sees a true written by another thread without taking the
   * lock.
   */
  public volatile boolean injected = false;
  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (componentLock) {
        if (!injected) {
          ((BootReceiverEntryPoint) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).inject((BootReceiver) this);
          injected = true;
        }
      }
    }
  }
}
