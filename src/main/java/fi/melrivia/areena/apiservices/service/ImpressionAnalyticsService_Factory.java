/*
 * Builds ImpressionAnalyticsService instances from a ConfigurationManager plus the Jackson
 * converter and RxJava call adapter factories. The providers are stored at construction and
 * resolved only inside get(). Each provider yields one value, in constructor-parameter order, and
 * those values go through newInstance to the service constructor.
 */
package fi.melrivia.areena.apiservices.service;

import dagger.internal.Factory;

import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ImpressionAnalyticsService_Factory implements Factory<ImpressionAnalyticsService> {
  /**
   * The ConfigurationManager reaches the service as a resolved object. This factory takes no
   * separate String providers, unlike the locations, login and media factories.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<JacksonConverterFactory> converterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  public ImpressionAnalyticsService_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
  }

  @Override
  public ImpressionAnalyticsService get() {
    // A new service is built on every call, and the factory itself caches nothing.
    return newInstance(configurationManagerProvider.get(), converterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get());
  }

  public static ImpressionAnalyticsService_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    return new ImpressionAnalyticsService_Factory(configurationManagerProvider, converterFactoryProvider, rxJavaCallAdapterFactoryProvider);
  }

  public static ImpressionAnalyticsService newInstance(
      ConfigurationManager configurationManager, JacksonConverterFactory converterFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    return new ImpressionAnalyticsService(configurationManager, converterFactory, rxJavaCallAdapterFactory);
  }
}
