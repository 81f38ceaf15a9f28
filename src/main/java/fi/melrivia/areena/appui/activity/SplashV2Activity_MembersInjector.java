/*
 * Fills a SplashV2Activity's dependencies in two steps. Six members are set through
 * AbstractSplashActivity_MembersInjector's static setters, and the contextual service through this
 * class's own setter. The app UI service, login service, configuration observable, analytics
 * helper and contextual service are resolved during injection. The app id and app key are stored
 * as providers to be read later.
 */
package fi.melrivia.areena.appui.activity;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.ui.activity.AbstractSplashActivity_MembersInjector;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ConfigurationHolder;

import javax.inject.Provider;

import rx.Observable;

public final class SplashV2Activity_MembersInjector implements MembersInjector<SplashV2Activity> {
  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  /**
   * Resolving this provider yields an Observable of ConfigurationHolder rather than a holder, so
   * the activity gets a stream it must subscribe to for the configuration.
   */
  private final Provider<Observable<ConfigurationHolder>> configurationHolderObservableProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<String> apiAppIdProvider;

  private final Provider<String> apiAppKeyProvider;

  private final Provider<ContextualService> contextualServiceProvider;

  public SplashV2Activity_MembersInjector(Provider<AppUiService> appUiServiceProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<Observable<ConfigurationHolder>> configurationHolderObservableProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider, Provider<ContextualService> contextualServiceProvider) {
    this.appUiServiceProvider = appUiServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.configurationHolderObservableProvider = configurationHolderObservableProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.apiAppIdProvider = apiAppIdProvider;
    this.apiAppKeyProvider = apiAppKeyProvider;
    this.contextualServiceProvider = contextualServiceProvider;
  }

  public static MembersInjector<SplashV2Activity> create(
      Provider<AppUiService> appUiServiceProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<Observable<ConfigurationHolder>> configurationHolderObservableProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider, Provider<ContextualService> contextualServiceProvider) {
    return new SplashV2Activity_MembersInjector(appUiServiceProvider, loginServiceProvider, configurationHolderObservableProvider, analyticsHelperProvider, apiAppIdProvider, apiAppKeyProvider, contextualServiceProvider);
  }

  @Override
  public void injectMembers(SplashV2Activity instance) {
    // The base-class members are set first and the contextual service last. Each line resolves its
    // own provider, so a provider that throws stops injection partway, with the earlier fields
    // already set.
    AbstractSplashActivity_MembersInjector.injectAppUiService(instance, appUiServiceProvider.get());
    AbstractSplashActivity_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AbstractSplashActivity_MembersInjector.injectConfigurationHolderObservable(instance, configurationHolderObservableProvider.get());
    AbstractSplashActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // App id and app key are passed as providers rather than get() results, so the activity reads
    // the current strings whenever it needs them.
    AbstractSplashActivity_MembersInjector.injectApiAppId(instance, apiAppIdProvider);
    AbstractSplashActivity_MembersInjector.injectApiAppKey(instance, apiAppKeyProvider);
    injectContextualService(instance, contextualServiceProvider.get());
  }

  /**
   * The setter is static and writes the field directly, so it can be called without an injector
   * instance.
   */
  public static void injectContextualService(SplashV2Activity instance,
      ContextualService contextualService) {
    instance.contextualService = contextualService;
  }
}
