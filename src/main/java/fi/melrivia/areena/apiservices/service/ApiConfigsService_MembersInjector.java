/*
 * Sets three provider-typed fields on ApiConfigsService: the configuration URL, the global
 * configuration URL and the application Context. This injector stores the Provider objects
 * themselves instead of calling get(). The service therefore reads each value when it later calls
 * get(), and may see a value that differs from one resolved at injection time.
 */
package fi.melrivia.areena.apiservices.service;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiConfigsService_MembersInjector implements MembersInjector<ApiConfigsService> {
  private final Provider<String> configurationUrlProvider;

  private final Provider<String> configurationGlobalUrlProvider;

  private final Provider<Context> appContextProvider;

  public ApiConfigsService_MembersInjector(Provider<String> configurationUrlProvider,
      Provider<String> configurationGlobalUrlProvider, Provider<Context> appContextProvider) {
    this.configurationUrlProvider = configurationUrlProvider;
    this.configurationGlobalUrlProvider = configurationGlobalUrlProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ApiConfigsService> create(
      Provider<String> configurationUrlProvider,
      Provider<String> configurationGlobalUrlProvider, Provider<Context> appContextProvider) {
    return new ApiConfigsService_MembersInjector(configurationUrlProvider,
        configurationGlobalUrlProvider, appContextProvider);
  }

  /**
   * Nothing here resolves a value, so injection cannot fail on an unavailable URL or Context. Any
   * such failure surfaces only when the service later calls get() on a provider.
   */
  @Override
  public void injectMembers(ApiConfigsService instance) {
    injectConfigurationUrl(instance, configurationUrlProvider);
    injectConfigurationGlobalUrl(instance, configurationGlobalUrlProvider);
    injectAppContext(instance, appContextProvider);
  }

  public static void injectConfigurationUrl(ApiConfigsService instance,
      Provider<String> configurationUrl) {
    instance.configurationUrl = configurationUrl;
  }

  public static void injectConfigurationGlobalUrl(ApiConfigsService instance,
      Provider<String> configurationGlobalUrl) {
    instance.configurationGlobalUrl = configurationGlobalUrl;
  }

  public static void injectAppContext(ApiConfigsService instance,
      Provider<Context> appContext) {
    instance.appContext = appContext;
  }
}
