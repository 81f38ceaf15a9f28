/*
 * Supplies the Observable<ConfigurationHolder> binding by resolving each dependency from its
 * Provider and passing the results to AreenaModule.getConfigurationHolderObservable. Four
 * dependencies are resolved eagerly on every get(). The LocationInfo observable is handed over as
 * a DoubleCheck Lazy, so it is obtained only if the module calls get() on it. The static create
 * and getConfigurationHolderObservable methods let callers build the factory, or call the module
 * method with values they already hold. A null result from the module is rejected with a
 * NullPointerException.
 */
package fi.melrivia.areena.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.config.ApiGlobalConfig;
import fi.melrivia.areena.apiservices.config.ApiUrlConfig;
import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.model.AppConfig;
import fi.melrivia.areena.model.LocationInfo;
import fi.melrivia.areena.util.ConfigurationHolder;

import javax.inject.Provider;

import rx.Observable;

public final class AreenaModule_GetConfigurationHolderObservableFactory implements Factory<Observable<ConfigurationHolder>> {
  private final AreenaModule module;

  private final Provider<Observable<ApiUrlConfig>> configurationObservableProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  /**
   * This provider is never resolved directly here; get() wraps it in a Lazy, so the observable is
   * created only on demand.
   */
  private final Provider<Observable<LocationInfo>> locationApiObservableProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Observable<ApiGlobalConfig>> globalConfigObservableProvider;

  public AreenaModule_GetConfigurationHolderObservableFactory(
      AreenaModule module,
      Provider<Observable<ApiUrlConfig>> configurationObservableProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<Observable<LocationInfo>> locationApiObservableProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<Observable<ApiGlobalConfig>> globalConfigObservableProvider) {
    this.module = module;
    this.configurationObservableProvider = configurationObservableProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.locationApiObservableProvider = locationApiObservableProvider;
    this.appConfigProvider = appConfigProvider;
    this.globalConfigObservableProvider = globalConfigObservableProvider;
  }

  @Override
  public Observable<ConfigurationHolder> get() {
    // Java evaluates the arguments left to right, so the URL config, UI service, app config and
    // global config providers are all queried before the module method runs. A fresh Lazy is built
    // on each call, so its single cached resolution does not carry over to the next get().
    return getConfigurationHolderObservable(
        module,
        configurationObservableProvider.get(),
        appUiServiceProvider.get(),
        DoubleCheck.lazy(locationApiObservableProvider),
        appConfigProvider.get(),
        globalConfigObservableProvider.get());
  }

  public static AreenaModule_GetConfigurationHolderObservableFactory create(
      AreenaModule module,
      Provider<Observable<ApiUrlConfig>> configurationObservableProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<Observable<LocationInfo>> locationApiObservableProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<Observable<ApiGlobalConfig>> globalConfigObservableProvider) {
    // Only stores the providers; no dependency is resolved until get() is called.
    return new AreenaModule_GetConfigurationHolderObservableFactory(
        module,
        configurationObservableProvider,
        appUiServiceProvider,
        locationApiObservableProvider,
        appConfigProvider,
        globalConfigObservableProvider);
  }

  public static Observable<ConfigurationHolder> getConfigurationHolderObservable(
      AreenaModule instance,
      Observable<ApiUrlConfig> configurationObservable,
      AppUiService appUiService,
      Lazy<Observable<LocationInfo>> locationApiObservable,
      AppConfig appConfig,
      Observable<ApiGlobalConfig> globalConfigObservable) {
    // checkNotNull returns the module's value unchanged, or throws NullPointerException with this
    // message when it is null.
    return Preconditions.checkNotNull(
        instance.getConfigurationHolderObservable(
            configurationObservable,
            appUiService,
            locationApiObservable,
            appConfig,
            globalConfigObservable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
