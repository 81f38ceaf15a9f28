/*
 * Supplies a new ImpressionAnalyticsHandler on every get call, built around the AnalyticsHelper
 * that the stored provider yields at that moment.
 */
package fi.melrivia.areena.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpressionAnalyticsHandler_Factory implements Factory<ImpressionAnalyticsHandler> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ImpressionAnalyticsHandler_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ImpressionAnalyticsHandler get() {
    return newInstance(analyticsHelperProvider.get());
  }

  public static ImpressionAnalyticsHandler_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ImpressionAnalyticsHandler_Factory(analyticsHelperProvider);
  }

  /**
   * Static, so a handler can be built from a ready AnalyticsHelper without a factory or provider.
   */
  public static ImpressionAnalyticsHandler newInstance(AnalyticsHelper analyticsHelper) {
    return new ImpressionAnalyticsHandler(analyticsHelper);
  }
}
