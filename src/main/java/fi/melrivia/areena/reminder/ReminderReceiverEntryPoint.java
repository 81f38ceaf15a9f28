package fi.melrivia.areena.reminder;

public interface ReminderReceiverEntryPoint
{
  /**
   * ReminderReceiverBase casts the component from BroadcastReceiverComponentManager.generatedComponent to this type and passes itself.
   */
  void inject(ReminderReceiver broadcastReceiver);
}
