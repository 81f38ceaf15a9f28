/*
 * Builds NotificationServiceHelper objects with four fields filled: an AlarmManager, a
 * NotificationManager, an AnalyticsHelper and the application Context. get() makes a bare
 * instance, then fills each field through the static setters of
 * NotificationServiceHelper_MembersInjector. The factory stores only the Provider objects, and
 * create wraps the constructor.
 */
package fi.melrivia.areena.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

/**
 * Every field is a Provider, not a value, so nothing is resolved until get() runs.
 */
public final class NotificationServiceHelper_Factory implements Factory<NotificationServiceHelper> {
  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Context> applicationContextProvider;

  public NotificationServiceHelper_Factory(Provider<AlarmManager> alarmManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> applicationContextProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public NotificationServiceHelper get() {
    // Each call builds a new helper. Any sharing between the services that receive one comes from
    // the binding's scope, not from this factory.
    NotificationServiceHelper instance = newInstance();
    NotificationServiceHelper_MembersInjector.injectAlarmManager(instance, alarmManagerProvider.get());
    NotificationServiceHelper_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    NotificationServiceHelper_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // The context is injected last. A context provider that throws leaves a half-filled object
    // that is never returned.
    NotificationServiceHelper_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    return instance;
  }

  public static NotificationServiceHelper_Factory create(
      Provider<AlarmManager> alarmManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> applicationContextProvider) {
    return new NotificationServiceHelper_Factory(alarmManagerProvider, notificationManagerProvider, analyticsHelperProvider, applicationContextProvider);
  }

  /**
   * Returns the helper with all four fields unset. Only get() or an injector fills them.
   */
  public static NotificationServiceHelper newInstance() {
    return new NotificationServiceHelper();
  }
}
