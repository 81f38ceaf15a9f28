/*
 * Sets four fields on an existing NotificationServiceHelper: AlarmManager, NotificationManager,
 * AnalyticsHelper and application Context. injectMembers draws one value from each stored Provider
 * and hands it to a static setter. NotificationServiceHelper_Factory calls the same setters on
 * objects it builds itself. Both paths therefore assign in one order and leave the same fields
 * set.
 */
package fi.melrivia.areena.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import dagger.MembersInjector;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class NotificationServiceHelper_MembersInjector implements MembersInjector<NotificationServiceHelper> {
  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * The four providers have different types, so a wrong argument order fails to compile.
   */
  public NotificationServiceHelper_MembersInjector(Provider<AlarmManager> alarmManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> applicationContextProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<NotificationServiceHelper> create(
      Provider<AlarmManager> alarmManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> applicationContextProvider) {
    return new NotificationServiceHelper_MembersInjector(alarmManagerProvider, notificationManagerProvider, analyticsHelperProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(NotificationServiceHelper instance) {
    // Values are fetched one by one right before each assignment. An exception from a later
    // provider leaves the earlier fields set and the rest unchanged.
    injectAlarmManager(instance, alarmManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // The context comes last, matching the order in NotificationServiceHelper_Factory.get.
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  /**
   * Each setter is a plain assignment with no null check. It can be called without an injector
   * instance.
   */
  public static void injectAlarmManager(NotificationServiceHelper instance,
      AlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }

  public static void injectNotificationManager(NotificationServiceHelper instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectAnalyticsHelper(NotificationServiceHelper instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  /**
   * Stores whatever Context the provider gives. Which context that is depends on the binding
   * behind applicationContextProvider, not on this method.
   */
  public static void injectApplicationContext(NotificationServiceHelper instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
