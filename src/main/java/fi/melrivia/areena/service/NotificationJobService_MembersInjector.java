/*
 * Gives a NotificationJobService its NotificationServiceHelper. injectMembers takes one helper
 * from the stored Provider and passes it to the static setter, which assigns the field.
 */
package fi.melrivia.areena.service;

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
    // Whether this is the same helper other services receive depends on the binding behind the
    // provider. Calling again replaces the field with whatever get() returns then.
    injectNotificationServiceHelper(instance, notificationServiceHelperProvider.get());
  }

  public static void injectNotificationServiceHelper(NotificationJobService instance,
      NotificationServiceHelper notificationServiceHelper) {
    instance.notificationServiceHelper = notificationServiceHelper;
  }
}
