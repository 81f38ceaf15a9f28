/*
 * Gives an existing NotificationLegacyService its NotificationServiceHelper: the provider is kept
 * at construction and read only when injectMembers runs, which then assigns the helper through the
 * static method below.
 */
package fi.melrivia.areena.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationLegacyService_MembersInjector implements MembersInjector<NotificationLegacyService> {
  private final Provider<NotificationServiceHelper> notificationServiceHelperProvider;

  public NotificationLegacyService_MembersInjector(
      Provider<NotificationServiceHelper> notificationServiceHelperProvider) {
    this.notificationServiceHelperProvider = notificationServiceHelperProvider;
  }

  public static MembersInjector<NotificationLegacyService> create(
      Provider<NotificationServiceHelper> notificationServiceHelperProvider) {
    return new NotificationLegacyService_MembersInjector(notificationServiceHelperProvider);
  }

  @Override
  public void injectMembers(NotificationLegacyService instance) {
    // Reads the provider at injection time, not at construction, so the helper is created no
    // earlier than this call.
    injectNotificationServiceHelper(instance, notificationServiceHelperProvider.get());

  }

  /**
   * Plain field assignment with no null check; the field must stay reachable from this package.
   */
  public static void injectNotificationServiceHelper(NotificationLegacyService instance,
      NotificationServiceHelper notificationServiceHelper) {
    instance.notificationServiceHelper = notificationServiceHelper;
  }
}
