/*
 * Fills the login service and analytics helper fields of an existing LaunchActivity. injectMembers
 * calls each of the two providers once and passes the results to the static setters. Those setters
 * assign the fields directly, so the fields must be visible within this package.
 */
package fi.melrivia.areena.ui;

import dagger.MembersInjector;

import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public LaunchActivity_MembersInjector(Provider<AbstractLoginService> loginServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new LaunchActivity_MembersInjector(loginServiceProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // The login service is set before the analytics helper, and each injectMembers call asks both
    // providers again.
    injectLoginService(instance, loginServiceProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectLoginService(LaunchActivity instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectAnalyticsHelper(LaunchActivity instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
