/*
 * Component contract that ActionReceiverBase casts to in order to inject a ConnectivityReceiver.
 */
package fi.melrivia.areena.receiver;

public interface ActionReceiverEntryPoint
{
  void inject(ConnectivityReceiver broadcastReceiver);
}
