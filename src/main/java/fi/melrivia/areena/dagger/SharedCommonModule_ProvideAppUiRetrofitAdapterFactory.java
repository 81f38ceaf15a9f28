/*
 * Builds an AppUiRetrofitAdapter from four collaborators: a LogInterceptor, an
 * OnReceiveInterceptor, a Jackson converter factory and an RxJava call adapter factory. get()
 * resolves all four from their providers and passes them to the module, whose result must not be
 * null. The static helper takes instances that are already resolved, for callers that skip the
 * factory object. The constructor only stores the providers, so none of the four collaborators has
 * to exist until the first get().
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.interceptor.LogInterceptor;
import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter;
import fi.melrivia.areena.appui.retrofit.OnReceiveInterceptor;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class SharedCommonModule_ProvideAppUiRetrofitAdapterFactory implements Factory<AppUiRetrofitAdapter> {
  private final SharedCommonModule module;

  /**
   * Like the other provider fields, this one is resolved only inside get() and never in the
   * constructor.
   */
  private final Provider<LogInterceptor> logInterceptorProvider;

  private final Provider<OnReceiveInterceptor> onReceiveInterceptorProvider;

  private final Provider<JacksonConverterFactory> jacksonConverterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  public SharedCommonModule_ProvideAppUiRetrofitAdapterFactory(SharedCommonModule module,
      Provider<LogInterceptor> logInterceptorProvider,
      Provider<OnReceiveInterceptor> onReceiveInterceptorProvider,
      Provider<JacksonConverterFactory> jacksonConverterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    this.module = module;
    this.logInterceptorProvider = logInterceptorProvider;
    this.onReceiveInterceptorProvider = onReceiveInterceptorProvider;
    this.jacksonConverterFactoryProvider = jacksonConverterFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
  }

  @Override
  public AppUiRetrofitAdapter get() {
    // Providers are resolved left to right: log interceptor, receive interceptor, converter
    // factory, then call adapter factory. An exception from one skips the rest and the module
    // call, and nothing is cached between calls, so each get() builds the argument list again.
    return provideAppUiRetrofitAdapter(module, logInterceptorProvider.get(), onReceiveInterceptorProvider.get(), jacksonConverterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get());
  }

  public static SharedCommonModule_ProvideAppUiRetrofitAdapterFactory create(
      SharedCommonModule module, Provider<LogInterceptor> logInterceptorProvider,
      Provider<OnReceiveInterceptor> onReceiveInterceptorProvider,
      Provider<JacksonConverterFactory> jacksonConverterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    // create is a plain wrapper around the constructor and does not resolve any provider.
    return new SharedCommonModule_ProvideAppUiRetrofitAdapterFactory(module, logInterceptorProvider, onReceiveInterceptorProvider, jacksonConverterFactoryProvider, rxJavaCallAdapterFactoryProvider);
  }

  public static AppUiRetrofitAdapter provideAppUiRetrofitAdapter(SharedCommonModule instance,
      LogInterceptor logInterceptor, OnReceiveInterceptor onReceiveInterceptor,
      JacksonConverterFactory jacksonConverterFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null adapter,
    // so injection fails at this point rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUiRetrofitAdapter(logInterceptor, onReceiveInterceptor, jacksonConverterFactory, rxJavaCallAdapterFactory));
  }
}
