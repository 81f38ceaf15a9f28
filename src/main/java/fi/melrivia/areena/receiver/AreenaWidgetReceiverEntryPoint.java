package fi.melrivia.areena.receiver;

public interface AreenaWidgetReceiverEntryPoint
{
  /**
   * AreenaWidgetReceiverBase casts the component from BroadcastReceiverComponentManager.generatedComponent to this type and passes itself.
   */
  void inject(AreenaWidgetReceiver broadcastReceiver);
}
