/*
 * Builds OnReceiveInterceptor instances for dependency injection. create wraps an AnalyticsHelper
 * provider, and each get() asks that provider for a helper and passes it to newInstance, so every
 * call constructs a new interceptor.
 */
package fi.melrivia.areena.appui.retrofit;

import dagger.internal.Factory;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class OnReceiveInterceptor_Factory implements Factory<OnReceiveInterceptor> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public OnReceiveInterceptor_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public OnReceiveInterceptor get() {
    return newInstance(analyticsHelperProvider.get());
  }

  public static OnReceiveInterceptor_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new OnReceiveInterceptor_Factory(analyticsHelperProvider);
  }

  /**
   * Constructs the interceptor straight from a ready helper, without going through any provider.
   */
  public static OnReceiveInterceptor newInstance(AnalyticsHelper analyticsHelper) {
    return new OnReceiveInterceptor(analyticsHelper);
  }
}
