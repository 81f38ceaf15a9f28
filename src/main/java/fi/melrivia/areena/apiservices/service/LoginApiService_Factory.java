/*
 * Builds LoginApiService instances from seven dependencies: language, app id and app key strings,
 * a LogInterceptor, the Jackson and RxJava Retrofit factories and a ConfigurationManager. The
 * three string dependencies are handed over as providers, not values. get() resolves only the
 * interceptor, the two factories and the ConfigurationManager before calling newInstance, and each
 * call produces a new LoginApiService.
 */
package fi.melrivia.areena.apiservices.service;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.interceptor.LogInterceptor;
import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class LoginApiService_Factory implements Factory<LoginApiService> {
  /**
   * languageProvider, apiAppIdProvider and apiAppKeyProvider share the type Provider<String>.
   * Their position is the only thing linking each one to the right constructor parameter, so a
   * reordering compiles but mixes up the values.
   */
  private final Provider<String> languageProvider;

  private final Provider<String> apiAppIdProvider;

  private final Provider<String> apiAppKeyProvider;

  private final Provider<LogInterceptor> logInterceptorProvider;

  private final Provider<JacksonConverterFactory> converterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public LoginApiService_Factory(Provider<String> languageProvider,
      Provider<String> apiAppIdProvider, Provider<String> apiAppKeyProvider,
      Provider<LogInterceptor> logInterceptorProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.languageProvider = languageProvider;
    this.apiAppIdProvider = apiAppIdProvider;
    this.apiAppKeyProvider = apiAppKeyProvider;
    this.logInterceptorProvider = logInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public LoginApiService get() {
    // Resolution runs interceptor first, then the two factories, then the ConfigurationManager. An
    // exception from one provider leaves the later ones unresolved, since arguments are evaluated
    // left to right.
    return newInstance(languageProvider, apiAppIdProvider, apiAppKeyProvider, logInterceptorProvider.get(), converterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get(), configurationManagerProvider.get());
  }

  public static LoginApiService_Factory create(Provider<String> languageProvider,
      Provider<String> apiAppIdProvider, Provider<String> apiAppKeyProvider,
      Provider<LogInterceptor> logInterceptorProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new LoginApiService_Factory(languageProvider, apiAppIdProvider, apiAppKeyProvider, logInterceptorProvider, converterFactoryProvider, rxJavaCallAdapterFactoryProvider, configurationManagerProvider);
  }

  /**
   * Accepts the three strings as providers too, so a caller building the service directly must
   * wrap fixed values in a Provider.
   */
  public static LoginApiService newInstance(Provider<String> language, Provider<String> apiAppId,
      Provider<String> apiAppKey, LogInterceptor logInterceptor,
      JacksonConverterFactory converterFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
      ConfigurationManager configurationManager) {
    return new LoginApiService(language, apiAppId, apiAppKey, logInterceptor, converterFactory, rxJavaCallAdapterFactory, configurationManager);
  }
}
