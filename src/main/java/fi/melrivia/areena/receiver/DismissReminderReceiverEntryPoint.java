package fi.melrivia.areena.receiver;

public interface DismissReminderReceiverEntryPoint
{
  /**
   * DismissReminderReceiverBase casts the component from a2.a_2.D to this type and passes itself.
   */
  void inject(DismissReminderNotificationBroadcast broadcastReceiver);
}
