/*
 * Fills five fields of a SplashViewModel: login service, analytics helper, cookie consent manager,
 * configuration manager and configuration loader. Unlike the fragment injectors, all five are
 * written by this class's own static setters, with no shared base injector. The constructor or
 * create stores the providers. injectMembers calls get() on each in the listed order.
 */
package fi.melrivia.areena.ui.splash;

import dagger.MembersInjector;

import fi.melrivia.areena.config.ConfigurationLoader;
import fi.melrivia.areena.feature.CookieConsentManager;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CookieConsentManager> cookieConsentManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ConfigurationLoader> configurationLoaderProvider;

  /**
   * Stores providers only, so no login service or configuration object is created until injection.
   */
  public SplashViewModel_MembersInjector(Provider<AbstractLoginService> loginServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CookieConsentManager> cookieConsentManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.cookieConsentManagerProvider = cookieConsentManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.configurationLoaderProvider = configurationLoaderProvider;
  }

  /**
   * Equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SplashViewModel> create(
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CookieConsentManager> cookieConsentManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider) {
    return new SplashViewModel_MembersInjector(loginServiceProvider, analyticsHelperProvider,
        cookieConsentManagerProvider, configurationManagerProvider, configurationLoaderProvider);
  }

  /**
   * The order is fixed and one throwing provider stops everything after it. For example, a failure
   * from the cookie consent provider at step three leaves both configuration fields unset while
   * the login service and analytics helper are already assigned.
   */
  @Override
  public void injectMembers(SplashViewModel instance) {
    injectLoginService(instance, loginServiceProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectCookieConsentManager(instance, cookieConsentManagerProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectConfigurationLoader(instance, configurationLoaderProvider.get());
  }

  /**
   * These setters write fields of the view model directly, so those fields cannot be private. A
   * null instance throws NullPointerException, and a null value is stored unchanged.
   */
  public static void injectLoginService(SplashViewModel instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectAnalyticsHelper(SplashViewModel instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectCookieConsentManager(SplashViewModel instance,
      CookieConsentManager cookieConsentManager) {
    instance.cookieConsentManager = cookieConsentManager;
  }

  public static void injectConfigurationManager(SplashViewModel instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  /**
   * Runs last, so the configuration loader is present only when all four earlier provider calls
   * succeeded.
   */
  public static void injectConfigurationLoader(SplashViewModel instance,
      ConfigurationLoader configurationLoader) {
    instance.configurationLoader = configurationLoader;
  }
}
