package fi.melrivia.areena.receiver;

public interface ShareReceiverEntryPoint
{
  /**
   * ShareReceiverBase casts the component from BroadcastReceiverComponentManager.generatedComponent to this type and passes itself.
   */
  void inject(ShareReceiver broadcastReceiver);
}
