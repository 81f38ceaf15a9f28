/*
 * Sets the notificationManager field of an existing NotificationChannelManager. This happens
 * either through injectMembers with the stored provider or through the static
 * injectNotificationManager, which NotificationChannelManager_Factory calls right after
 * construction.
 */
package fi.melrivia.areena.util;

import android.app.NotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationChannelManager_MembersInjector implements MembersInjector<NotificationChannelManager> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationChannelManager_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<NotificationChannelManager> create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationChannelManager_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(NotificationChannelManager instance) {
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectNotificationManager(NotificationChannelManager instance,
      NotificationManager notificationManager) {
    // Direct field assignment, so the field cannot be private. The value is stored without a null
    // check and replaces any earlier one.
    instance.notificationManager = notificationManager;
  }
}
