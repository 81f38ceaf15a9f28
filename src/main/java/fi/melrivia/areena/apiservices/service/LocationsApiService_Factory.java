/*
 * Builds LocationsApiService instances from an app id, an app key, the Jackson and RxJava Retrofit
 * factories and a ConfigurationManager. The id and key are not resolved in get(): their providers
 * themselves are passed through to the service constructor, leaving it to decide when to read
 * those strings. The other three dependencies are resolved once per get() call.
 */
package fi.melrivia.areena.apiservices.service;

import dagger.internal.Factory;

import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class LocationsApiService_Factory implements Factory<LocationsApiService> {
  /**
   * This field and apiAppKeyProvider are both Provider<String>, so the compiler cannot tell them
   * apart. Swapping their order in create, the constructor or newInstance would still compile but
   * hand the key in as the id.
   */
  private final Provider<String> apiAppIdProvider;

  private final Provider<String> apiAppKeyProvider;

  private final Provider<JacksonConverterFactory> converterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public LocationsApiService_Factory(Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider, Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.apiAppIdProvider = apiAppIdProvider;
    this.apiAppKeyProvider = apiAppKeyProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public LocationsApiService get() {
    // Argument order here must mirror newInstance and the LocationsApiService constructor: id,
    // key, converter, call adapter, ConfigurationManager.
    return newInstance(apiAppIdProvider, apiAppKeyProvider, converterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get(), configurationManagerProvider.get());
  }

  public static LocationsApiService_Factory create(Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new LocationsApiService_Factory(apiAppIdProvider, apiAppKeyProvider, converterFactoryProvider, rxJavaCallAdapterFactoryProvider, configurationManagerProvider);
  }

  public static LocationsApiService newInstance(Provider<String> apiAppId,
      Provider<String> apiAppKey, JacksonConverterFactory converterFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
      ConfigurationManager configurationManager) {
    return new LocationsApiService(apiAppId, apiAppKey, converterFactory, rxJavaCallAdapterFactory, configurationManager);
  }
}
