/*
 * Builds ReminderController objects from a Context and an AnalyticsHelper. get() reads both
 * providers and passes the results to newInstance, which calls the constructor, so every get()
 * call yields a new controller. newInstance can also build one directly from values the caller
 * already has.
 */
package fi.melrivia.areena.reminder;

import android.content.Context;

import dagger.internal.Factory;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class ReminderController_Factory implements Factory<ReminderController> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ReminderController_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ReminderController get() {
    // Context is fetched before AnalyticsHelper, matching the constructor's argument order.
    return newInstance(contextProvider.get(), analyticsHelperProvider.get());
  }

  public static ReminderController_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ReminderController_Factory(contextProvider, analyticsHelperProvider);
  }

  public static ReminderController newInstance(Context context, AnalyticsHelper analyticsHelper) {
    return new ReminderController(context, analyticsHelper);
  }
}
