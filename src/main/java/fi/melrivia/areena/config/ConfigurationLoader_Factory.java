/*
 * Builds ConfigurationLoader instances for Dagger from seven injected dependencies. The
 * constructor only stores one Provider per dependency, and nothing is resolved until get() runs.
 * Each get() pulls a value from every provider and hands them to newInstance, which calls the
 * ConfigurationLoader constructor directly, so every call yields a new loader. create is the
 * static entry point used in place of the constructor. newInstance lets a caller that already
 * holds the values skip the providers.
 */
package fi.melrivia.areena.config;

import android.content.Context;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.service.ApiConfigsService;
import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.LocationsApiService;
import fi.melrivia.areena.interfaces.IAppInfo;
import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

public final class ConfigurationLoader_Factory implements Factory<ConfigurationLoader> {
  private final Provider<ApiConfigsService> apiConfigsServiceProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<LocationsApiService> locationsApiServiceProvider;

  /**
   * Supplies a boxed Boolean that get() unboxes for the boolean parameter of newInstance, so a
   * null from this provider throws NullPointerException before any loader is built.
   */
  private final Provider<Boolean> useTestApisProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IAppInfo> appInfoProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ConfigurationLoader_Factory(Provider<ApiConfigsService> apiConfigsServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<LocationsApiService> locationsApiServiceProvider,
      Provider<Boolean> useTestApisProvider, Provider<Context> contextProvider,
      Provider<IAppInfo> appInfoProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.apiConfigsServiceProvider = apiConfigsServiceProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.locationsApiServiceProvider = locationsApiServiceProvider;
    this.useTestApisProvider = useTestApisProvider;
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ConfigurationLoader get() {
    // Providers are queried left to right in constructor-argument order, so if one provider
    // throws, the ones after it are never called.
    return newInstance(apiConfigsServiceProvider.get(), appUiServiceProvider.get(), locationsApiServiceProvider.get(), useTestApisProvider.get(), contextProvider.get(), appInfoProvider.get(), configurationManagerProvider.get());
  }

  public static ConfigurationLoader_Factory create(
      Provider<ApiConfigsService> apiConfigsServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<LocationsApiService> locationsApiServiceProvider,
      Provider<Boolean> useTestApisProvider, Provider<Context> contextProvider,
      Provider<IAppInfo> appInfoProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ConfigurationLoader_Factory(apiConfigsServiceProvider, appUiServiceProvider, locationsApiServiceProvider, useTestApisProvider, contextProvider, appInfoProvider, configurationManagerProvider);
  }

  public static ConfigurationLoader newInstance(ApiConfigsService apiConfigsService,
      AppUiService appUiService, LocationsApiService locationsApiService, boolean useTestApis,
      Context context, IAppInfo appInfo, ConfigurationManager configurationManager) {
    return new ConfigurationLoader(apiConfigsService, appUiService, locationsApiService, useTestApis, context, appInfo, configurationManager);
  }
}
