/*
 * Supplies LoginApiService from AreenaModule.provideLoginApiService, throwing if the module
 * returns null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.service.LoginApiService;

public final class AreenaModule_ProvideLoginApiServiceFactory
    implements Factory<LoginApiService> {
  private final AreenaModule module;

  public AreenaModule_ProvideLoginApiServiceFactory(AreenaModule module) {
    this.module = module;
  }

  @Override
  public LoginApiService get() {
    // Routes through the static helper, so injected and direct calls share the same null check.
    return provideLoginApiService(module);
  }

  public static AreenaModule_ProvideLoginApiServiceFactory create(AreenaModule module) {
    return new AreenaModule_ProvideLoginApiServiceFactory(module);
  }

  public static LoginApiService provideLoginApiService(AreenaModule instance) {
    // checkNotNull throws NullPointerException carrying this message when the module yields null.
    return Preconditions.checkNotNull(
        instance.provideLoginApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
