package fi.melrivia.areena.reminder;

public interface ReminderReceiverEntryPoint
{
  /**
   * ReminderReceiverBase casts the component from a2.a_2.D to this type and passes itself.
   */
  void inject(ReminderReceiver broadcastReceiver);
}
