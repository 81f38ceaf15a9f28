package fi.melrivia.areena.receiver;

public interface ShareReceiverEntryPoint
{
  /**
   * ShareReceiverBase casts the component from a2.a_2.D to this type and passes itself.
   */
  void inject(ShareReceiver broadcastReceiver);
}
