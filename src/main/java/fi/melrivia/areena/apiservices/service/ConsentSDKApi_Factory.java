/*
 * Creates ConsentSDKApi objects from just two dependencies: the Jackson converter factory and the
 * RxJava call adapter factory, the same two Retrofit pieces the other service factories in this
 * package take. get() resolves both providers on every call and builds a new ConsentSDKApi through
 * newInstance.
 */
package fi.melrivia.areena.apiservices.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ConsentSDKApi_Factory implements Factory<ConsentSDKApi> {
  private final Provider<JacksonConverterFactory> converterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  public ConsentSDKApi_Factory(Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    this.converterFactoryProvider = converterFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
  }

  @Override
  public ConsentSDKApi get() {
    return newInstance(converterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get());
  }

  public static ConsentSDKApi_Factory create(Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    // The static create and the constructor are interchangeable here. create gives a static entry
    // with the same shape as the other factories.
    return new ConsentSDKApi_Factory(converterFactoryProvider, rxJavaCallAdapterFactoryProvider);
  }

  public static ConsentSDKApi newInstance(JacksonConverterFactory converterFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    return new ConsentSDKApi(converterFactory, rxJavaCallAdapterFactory);
  }
}
