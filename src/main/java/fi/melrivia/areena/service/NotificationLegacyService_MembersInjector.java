/*
 * Gives a NotificationLegacyService an AnalyticsHelper and a NotificationServiceHelper. The two
 * Provider objects are stored at construction. injectMembers fetches one value from each and
 * assigns it through the matching static setter.
 */
package fi.melrivia.areena.service;

import dagger.MembersInjector;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class NotificationLegacyService_MembersInjector implements MembersInjector<NotificationLegacyService> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<NotificationServiceHelper> notificationServiceHelperProvider;

  public NotificationLegacyService_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NotificationServiceHelper> notificationServiceHelperProvider) {
    // Only the providers are stored here. No dependency is resolved until injectMembers runs.
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.notificationServiceHelperProvider = notificationServiceHelperProvider;
  }

  public static MembersInjector<NotificationLegacyService> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NotificationServiceHelper> notificationServiceHelperProvider) {
    return new NotificationLegacyService_MembersInjector(analyticsHelperProvider, notificationServiceHelperProvider);
  }

  @Override
  public void injectMembers(NotificationLegacyService instance) {
    // The analytics helper is set before the notification helper. If the second get() throws, the
    // first field stays set.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectNotificationServiceHelper(instance, notificationServiceHelperProvider.get());
  }

  public static void injectAnalyticsHelper(NotificationLegacyService instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  /**
   * A direct field write with no null check. It also replaces any helper set earlier.
   */
  public static void injectNotificationServiceHelper(NotificationLegacyService instance,
      NotificationServiceHelper notificationServiceHelper) {
    instance.notificationServiceHelper = notificationServiceHelper;
  }
}
