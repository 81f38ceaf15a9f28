/*
 * Builds MediaApiService instances with the same five dependencies, in the same order, as the
 * locations factory: app id and key as providers, then the Jackson and RxJava Retrofit factories
 * and a ConfigurationManager. The id and key providers go to the service unresolved. get()
 * resolves the other three once per call and builds a new service through newInstance.
 */
package fi.melrivia.areena.apiservices.service;

import dagger.internal.Factory;

import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class MediaApiService_Factory implements Factory<MediaApiService> {
  /**
   * This field shares the type Provider<String> with apiAppKeyProvider, so only parameter position
   * keeps id and key apart, and the compiler will not catch a swap.
   */
  private final Provider<String> apiAppIdProvider;

  private final Provider<String> apiAppKeyProvider;

  private final Provider<JacksonConverterFactory> converterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public MediaApiService_Factory(Provider<String> apiAppIdProvider,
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
  public MediaApiService get() {
    return newInstance(apiAppIdProvider, apiAppKeyProvider, converterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get(), configurationManagerProvider.get());
  }

  public static MediaApiService_Factory create(Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new MediaApiService_Factory(apiAppIdProvider, apiAppKeyProvider, converterFactoryProvider, rxJavaCallAdapterFactoryProvider, configurationManagerProvider);
  }

  /**
   * Direct construction path. The caller resolves the Retrofit factories and the
   * ConfigurationManager itself, but must still supply id and key as providers because the service
   * constructor takes them in that form.
   */
  public static MediaApiService newInstance(Provider<String> apiAppId,
      Provider<String> apiAppKey, JacksonConverterFactory converterFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
      ConfigurationManager configurationManager) {
    return new MediaApiService(apiAppId, apiAppKey, converterFactory, rxJavaCallAdapterFactory, configurationManager);
  }
}
