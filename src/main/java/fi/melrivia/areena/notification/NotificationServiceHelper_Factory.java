/*
 * Dagger factory that builds a NotificationServiceHelper from five providers: alarm manager,
 * notification manager, analytics helper, a Context and one more wrapper dependency. get resolves
 * all five providers on each call and passes them by position to newInstance, which calls the
 * constructor. create only wraps the providers, and every get builds a new helper.
 */
package fi.melrivia.areena.notification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import fi.melrivia.areena.pinpoint.PinpointWrapper;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class NotificationServiceHelper_Factory implements Factory<NotificationServiceHelper> {
  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Named for the application context, though any Context the graph binds for this provider is
   * passed on.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<PinpointWrapper> pinPointWrapperProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * dependencies.
   */
  public NotificationServiceHelper_Factory(Provider<AlarmManager> alarmManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> applicationContextProvider,
      Provider<PinpointWrapper> pinPointWrapperProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.pinPointWrapperProvider = pinPointWrapperProvider;
  }

  @Override
  public NotificationServiceHelper get() {
    // Java evaluates these arguments from left to right; if one provider throws, no helper is
    // built and the providers after it are not read.
    return newInstance(alarmManagerProvider.get(), notificationManagerProvider.get(), analyticsHelperProvider.get(),
        applicationContextProvider.get(), pinPointWrapperProvider.get());
  }

  /**
   * Equivalent to the constructor; lets wiring code build the factory with a static call.
   */
  public static NotificationServiceHelper_Factory create(
      Provider<AlarmManager> alarmManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> applicationContextProvider, Provider<PinpointWrapper> pinPointWrapperProvider) {
    return new NotificationServiceHelper_Factory(alarmManagerProvider, notificationManagerProvider, analyticsHelperProvider, applicationContextProvider, pinPointWrapperProvider);
  }

  /**
   * Passes its arguments by position in the constructor's order; since all five types differ, a
   * mismatch fails to compile instead of silently swapping values.
   */
  public static NotificationServiceHelper newInstance(AlarmManager alarmManager,
      NotificationManager notificationManager, AnalyticsHelper analyticsHelper,
      Context applicationContext, PinpointWrapper pinPointWrapper) {
    return new NotificationServiceHelper(alarmManager, notificationManager, analyticsHelper, applicationContext, pinPointWrapper);
  }
}
