/*
 * Sets the single NotificationServiceHelper field of an existing NotificationJobService:
 * injectMembers pulls a helper from the stored provider and hands it to the static inject method,
 * which assigns the field directly.
 */
package fi.melrivia.areena.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationJobService_MembersInjector implements MembersInjector<NotificationJobService> {
  private final Provider<NotificationServiceHelper> notificationServiceHelperProvider;

  public NotificationJobService_MembersInjector(
      Provider<NotificationServiceHelper> notificationServiceHelperProvider) {
    this.notificationServiceHelperProvider = notificationServiceHelperProvider;
  }

  public static MembersInjector<NotificationJobService> create(
      Provider<NotificationServiceHelper> notificationServiceHelperProvider) {
    return new NotificationJobService_MembersInjector(notificationServiceHelperProvider);
  }

  @Override
  public void injectMembers(NotificationJobService instance) {
    // The provider is consulted on every call, so a repeated injection stores whatever it returns
    // at that time.
    injectNotificationServiceHelper(instance, notificationServiceHelperProvider.get());

  }

  /**
   * Can be called alone as well; the field it writes must remain accessible from this package.
   */
  public static void injectNotificationServiceHelper(NotificationJobService instance,
      NotificationServiceHelper notificationServiceHelper) {
    instance.notificationServiceHelper = notificationServiceHelper;
  }
}
