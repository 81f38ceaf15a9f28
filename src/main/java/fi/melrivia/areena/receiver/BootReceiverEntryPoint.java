package fi.melrivia.areena.receiver;

public interface BootReceiverEntryPoint
{
  /**
   * BootReceiverBase casts the component from BroadcastReceiverComponentManager.generatedComponent to this type and passes itself.
   */
  void inject(BootReceiver broadcastReceiver);
}
