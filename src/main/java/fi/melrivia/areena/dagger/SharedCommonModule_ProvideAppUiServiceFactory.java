/*
 * Builds an AppUiService for Dagger from four dependencies: a LogInterceptor, an
 * OnReceiveInterceptor, a JacksonConverterFactory and an RxJavaCallAdapterFactory. The constructor
 * and create only store the module and the providers and do not call any provider. Each provider
 * is queried only when get runs, and get then passes the results to
 * SharedCommonModule.provideAppUiService. Each get call queries every provider again and calls the
 * module again, because this class keeps no instance of its own.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.interceptor.LogInterceptor;
import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.appui.retrofit.OnReceiveInterceptor;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class SharedCommonModule_ProvideAppUiServiceFactory
    implements Factory<AppUiService> {
  /**
   * The module is passed explicitly to the static proxy because provideAppUiService is an instance
   * method on it.
   */
  private final SharedCommonModule module;

  private final Provider<LogInterceptor> logInterceptorProvider;

  private final Provider<OnReceiveInterceptor> onReceiveInterceptorProvider;

  private final Provider<JacksonConverterFactory> converterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  public SharedCommonModule_ProvideAppUiServiceFactory(
      SharedCommonModule module,
      Provider<LogInterceptor> logInterceptorProvider,
      Provider<OnReceiveInterceptor> onReceiveInterceptorProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    this.module = module;
    this.logInterceptorProvider = logInterceptorProvider;
    this.onReceiveInterceptorProvider = onReceiveInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
  }

  @Override
  public AppUiService get() {
    // Java evaluates arguments left to right, so the providers are read in this order: log
    // interceptor, receive interceptor, converter factory, call adapter factory. If any of them
    // throws, the module method is never reached.
    return provideAppUiService(
        module,
        logInterceptorProvider.get(),
        onReceiveInterceptorProvider.get(),
        converterFactoryProvider.get(),
        rxJavaCallAdapterFactoryProvider.get());
  }

  /**
   * Same result as the constructor; no provider is read at this point.
   */
  public static SharedCommonModule_ProvideAppUiServiceFactory create(
      SharedCommonModule module,
      Provider<LogInterceptor> logInterceptorProvider,
      Provider<OnReceiveInterceptor> onReceiveInterceptorProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    return new SharedCommonModule_ProvideAppUiServiceFactory(
        module,
        logInterceptorProvider,
        onReceiveInterceptorProvider,
        converterFactoryProvider,
        rxJavaCallAdapterFactoryProvider);
  }

  /** Proxies {@link SharedCommonModule#provideAppUiService(LogInterceptor, OnReceiveInterceptor, JacksonConverterFactory, RxJavaCallAdapterFactory)}. */
  public static AppUiService provideAppUiService(
      SharedCommonModule instance,
      LogInterceptor logInterceptor,
      OnReceiveInterceptor onReceiveInterceptor,
      JacksonConverterFactory converterFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    // If the module method returns null, this throws a NullPointerException here instead of
    // letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppUiService(
            logInterceptor, onReceiveInterceptor, converterFactory, rxJavaCallAdapterFactory));
  }
}
