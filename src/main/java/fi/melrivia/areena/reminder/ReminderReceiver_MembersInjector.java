/*
 * Fills three fields of a ReminderReceiver: a NotificationChannelManager, a ReminderController and
 * an AnalyticsHelper. The injector keeps one provider per field. On each injectMembers call it
 * asks every provider once and assigns the results in that order through public static setters.
 * Those setters can also be called one at a time to set or replace a single field.
 */
package fi.melrivia.areena.reminder;

import dagger.MembersInjector;

import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.NotificationChannelManager;

import javax.inject.Provider;

public final class ReminderReceiver_MembersInjector implements MembersInjector<ReminderReceiver> {
  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<ReminderController> reminderControllerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ReminderReceiver_MembersInjector(
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.reminderControllerProvider = reminderControllerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ReminderReceiver> create(
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ReminderReceiver_MembersInjector(notificationChannelManagerProvider, reminderControllerProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(ReminderReceiver instance) {
    // Assignments happen one after another. If a later provider throws, the fields set before it
    // stay set and the remaining ones keep their previous values.
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    injectReminderController(instance, reminderControllerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectNotificationChannelManager(ReminderReceiver instance,
      NotificationChannelManager notificationChannelManager) {
    instance.notificationChannelManager = notificationChannelManager;
  }

  public static void injectReminderController(ReminderReceiver instance,
      ReminderController reminderController) {
    // Only stores the given controller reference and does not construct one.
    instance.reminderController = reminderController;
  }

  public static void injectAnalyticsHelper(ReminderReceiver instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
