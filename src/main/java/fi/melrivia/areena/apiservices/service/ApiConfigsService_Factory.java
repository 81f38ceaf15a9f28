/*
 * Constructs ApiConfigsService objects from four dependencies: the configuration URL string, a
 * ConfigurationManager, and the Jackson converter and RxJava call adapter factories used by
 * Retrofit. The constructor only stores providers, and nothing is resolved until get(). get()
 * reads each provider once and hands the values to newInstance. create and newInstance are static
 * routes to the same two steps: create wraps providers, and newInstance takes ready values.
 */
package fi.melrivia.areena.apiservices.service;

import dagger.internal.Factory;

import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ApiConfigsService_Factory implements Factory<ApiConfigsService> {
  private final Provider<String> configurationUrlProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<JacksonConverterFactory> converterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  public ApiConfigsService_Factory(Provider<String> configurationUrlProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    this.configurationUrlProvider = configurationUrlProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
  }

  @Override
  public ApiConfigsService get() {
    // Each call resolves all four providers and builds a new ApiConfigsService. Any sharing of the
    // returned service comes from how this factory is wrapped, not from this method.
    return newInstance(configurationUrlProvider.get(), configurationManagerProvider.get(), converterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get());
  }

  public static ApiConfigsService_Factory create(Provider<String> configurationUrlProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    return new ApiConfigsService_Factory(configurationUrlProvider, configurationManagerProvider, converterFactoryProvider, rxJavaCallAdapterFactoryProvider);
  }

  /**
   * Argument order matches the ApiConfigsService constructor. This path builds the service without
   * touching any provider.
   */
  public static ApiConfigsService newInstance(String configurationUrl,
      ConfigurationManager configurationManager, JacksonConverterFactory converterFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    return new ApiConfigsService(configurationUrl, configurationManager, converterFactory, rxJavaCallAdapterFactory);
  }
}
