/*
 * Supplies Observable<ApiUrlConfig> by resolving ApiConfigsService from its Provider and passing
 * it to SharedModule.getApiUrlConfigObservable. Unlike the plain ApiUrlConfig binding, which may
 * be null, this observable binding must be non-null, and a null return from the module throws.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.config.ApiUrlConfig;
import fi.melrivia.areena.apiservices.service.ApiConfigsService;

import javax.inject.Provider;

import rx.Observable;

public final class SharedModule_GetApiUrlConfigObservableFactory
    implements Factory<Observable<ApiUrlConfig>> {
  private final SharedModule module;

  private final Provider<ApiConfigsService> apiConfigsServiceProvider;

  public SharedModule_GetApiUrlConfigObservableFactory(
      SharedModule module, Provider<ApiConfigsService> apiConfigsServiceProvider) {
    this.module = module;
    this.apiConfigsServiceProvider = apiConfigsServiceProvider;
  }

  @Override
  public Observable<ApiUrlConfig> get() {
    // ApiConfigsService is resolved on each call before the module runs; no Observable is cached
    // in this class.
    return getApiUrlConfigObservable(module, apiConfigsServiceProvider.get());
  }

  public static SharedModule_GetApiUrlConfigObservableFactory create(
      SharedModule module, Provider<ApiConfigsService> apiConfigsServiceProvider) {
    return new SharedModule_GetApiUrlConfigObservableFactory(
        module, apiConfigsServiceProvider);
  }

  public static Observable<ApiUrlConfig> getApiUrlConfigObservable(
      SharedModule instance, ApiConfigsService apiConfigsService) {
    // checkNotNull throws NullPointerException with this message when the module returns null, and
    // otherwise passes the Observable through.
    return Preconditions.checkNotNull(
        instance.getApiUrlConfigObservable(apiConfigsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
