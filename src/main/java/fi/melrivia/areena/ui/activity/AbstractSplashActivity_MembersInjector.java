/*
 * Fills the injected fields of an AbstractSplashActivity from six providers held since
 * construction. injectMembers calls get() on four providers and stores the results. It hands the
 * app id and app key providers over unresolved, so the activity fetches those strings itself
 * whenever it asks for them. Each static inject method sets one field and can be called on its own
 * by another injector.
 */
package fi.melrivia.areena.ui.activity;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ConfigurationHolder;

import javax.inject.Provider;

import rx.Observable;

public final class AbstractSplashActivity_MembersInjector implements MembersInjector<AbstractSplashActivity> {
  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<Observable<ConfigurationHolder>> configurationHolderObservableProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<String> apiAppIdProvider;

  private final Provider<String> apiAppKeyProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until injectMembers runs, so a
   * failing provider only fails then.
   */
  public AbstractSplashActivity_MembersInjector(
      Provider<AppUiService> appUiServiceProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<Observable<ConfigurationHolder>> configurationHolderObservableProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider) {
    this.appUiServiceProvider = appUiServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.configurationHolderObservableProvider = configurationHolderObservableProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.apiAppIdProvider = apiAppIdProvider;
    this.apiAppKeyProvider = apiAppKeyProvider;
  }

  /**
   * Takes the same argument order as the constructor. Swapping the two String providers would
   * still compile but would put the key into apiAppId, since both share one type.
   */
  public static MembersInjector<AbstractSplashActivity> create(
      Provider<AppUiService> appUiServiceProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<Observable<ConfigurationHolder>> configurationHolderObservableProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider) {
    return new AbstractSplashActivity_MembersInjector(
        appUiServiceProvider,
        loginServiceProvider,
        configurationHolderObservableProvider,
        analyticsHelperProvider,
        apiAppIdProvider,
        apiAppKeyProvider);
  }

  /**
   * Each field is filled by a fresh get() call on every injection, so whether two activities share
   * an instance depends on how the provider is scoped. The activity must be injected before it
   * reads any of these fields, or they stay null.
   */
  @Override
  public void injectMembers(AbstractSplashActivity instance) {
    injectAppUiService(instance, appUiServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectConfigurationHolderObservable(instance, configurationHolderObservableProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectApiAppId(instance, apiAppIdProvider);
    injectApiAppKey(instance, apiAppKeyProvider);
  }

  public static void injectAppUiService(AbstractSplashActivity instance,
      AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectLoginService(AbstractSplashActivity instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectConfigurationHolderObservable(AbstractSplashActivity instance,
      Observable<ConfigurationHolder> configurationHolderObservable) {
    instance.configurationHolderObservable = configurationHolderObservable;
  }

  public static void injectAnalyticsHelper(AbstractSplashActivity instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  /**
   * Stores the provider itself, not a value, so the id is looked up at each apiAppId.get() in the
   * activity rather than once here.
   */
  public static void injectApiAppId(AbstractSplashActivity instance, Provider<String> apiAppId) {
    instance.apiAppId = apiAppId;
  }

  /**
   * Hands over the key provider lazily, the same way as injectApiAppId.
   */
  public static void injectApiAppKey(AbstractSplashActivity instance, Provider<String> apiAppKey) {
    instance.apiAppKey = apiAppKey;
  }
}
