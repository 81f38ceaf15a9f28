/*
 * Hands out the ApiConfigsService from SharedModule.provideApiUrlConfigService with no other
 * inputs; each get() calls the module afresh and fails with NullPointerException on a null result.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.service.ApiConfigsService;

public final class SharedModule_ProvideApiUrlConfigServiceFactory implements Factory<ApiConfigsService> {
  private final SharedModule module;

  public SharedModule_ProvideApiUrlConfigServiceFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public ApiConfigsService get() {
    return provideApiUrlConfigService(module);
  }

  public static SharedModule_ProvideApiUrlConfigServiceFactory create(SharedModule module) {
    return new SharedModule_ProvideApiUrlConfigServiceFactory(module);
  }

  /**
   * Whether repeated calls return the same service instance depends entirely on the module method;
   * this factory keeps no copy.
   */
  public static ApiConfigsService provideApiUrlConfigService(SharedModule module) {
    return Preconditions.checkNotNull(module.provideApiUrlConfigService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
