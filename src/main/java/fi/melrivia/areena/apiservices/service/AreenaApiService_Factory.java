/*
 * Builds AreenaApiService instances from five dependencies: a Scheduler (historyScheduler), a
 * LogInterceptor, an OnReceiveInterceptor, and the Jackson converter and RxJava call adapter
 * factories. get() resolves each provider in field order and passes the results to newInstance,
 * which calls the constructor with the same order.
 */
package fi.melrivia.areena.apiservices.service;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.interceptor.LogInterceptor;
import fi.melrivia.areena.appui.retrofit.OnReceiveInterceptor;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Scheduler;

public final class AreenaApiService_Factory implements Factory<AreenaApiService> {
  private final Provider<Scheduler> historySchedulerProvider;

  /**
   * Providers are held rather than values, so nothing, including the two interceptors, is created
   * until get() runs.
   */
  private final Provider<LogInterceptor> logInterceptorProvider;

  private final Provider<OnReceiveInterceptor> onReceiveInterceptorProvider;

  private final Provider<JacksonConverterFactory> converterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  public AreenaApiService_Factory(Provider<Scheduler> historySchedulerProvider,
      Provider<LogInterceptor> logInterceptorProvider,
      Provider<OnReceiveInterceptor> onReceiveInterceptorProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    this.historySchedulerProvider = historySchedulerProvider;
    this.logInterceptorProvider = logInterceptorProvider;
    this.onReceiveInterceptorProvider = onReceiveInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
  }

  @Override
  public AreenaApiService get() {
    // Java evaluates arguments left to right, so a provider that throws stops the build before
    // later providers are touched. Each successful call yields a new AreenaApiService.
    return newInstance(historySchedulerProvider.get(), logInterceptorProvider.get(), onReceiveInterceptorProvider.get(), converterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get());
  }

  /**
   * Static path for wiring the factory with providers. Parameter order matches the constructor's,
   * and every parameter here has a distinct type, so a swap would fail to compile.
   */
  public static AreenaApiService_Factory create(
      Provider<Scheduler> historySchedulerProvider,
      Provider<LogInterceptor> logInterceptorProvider,
      Provider<OnReceiveInterceptor> onReceiveInterceptorProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    return new AreenaApiService_Factory(historySchedulerProvider, logInterceptorProvider, onReceiveInterceptorProvider, converterFactoryProvider, rxJavaCallAdapterFactoryProvider);
  }

  /**
   * Takes already-resolved values and builds the service directly, skipping the providers.
   */
  public static AreenaApiService newInstance(Scheduler historyScheduler,
      LogInterceptor logInterceptor, OnReceiveInterceptor onReceiveInterceptor,
      JacksonConverterFactory converterFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    return new AreenaApiService(historyScheduler, logInterceptor, onReceiveInterceptor, converterFactory, rxJavaCallAdapterFactory);
  }
}
