package fi.melrivia.areena.receiver;

public interface DismissReminderReceiverEntryPoint
{
  /**
   * DismissReminderReceiverBase casts the component from BroadcastReceiverComponentManager.generatedComponent to this type and passes itself.
   */
  void inject(DismissReminderNotificationBroadcast broadcastReceiver);
}
