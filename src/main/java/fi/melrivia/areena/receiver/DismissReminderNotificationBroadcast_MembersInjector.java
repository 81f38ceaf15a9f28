/*
 * Gives a DismissReminderNotificationBroadcast its AnalyticsHelper. The provider passed to create
 * or the constructor is kept unchanged. Each injectMembers call asks it for one value and stores
 * that value in the broadcast's field through the public static setter.
 */
package fi.melrivia.areena.receiver;

import dagger.MembersInjector;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class DismissReminderNotificationBroadcast_MembersInjector implements MembersInjector<DismissReminderNotificationBroadcast> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public DismissReminderNotificationBroadcast_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<DismissReminderNotificationBroadcast> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new DismissReminderNotificationBroadcast_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(DismissReminderNotificationBroadcast instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds an AnalyticsHelper set the field without
   * building an injector, and it overwrites any earlier value.
   */
  public static void injectAnalyticsHelper(DismissReminderNotificationBroadcast instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
