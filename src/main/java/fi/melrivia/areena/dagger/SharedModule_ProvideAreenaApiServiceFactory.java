/*
 * Exposes the AreenaApiService made by SharedModule.provideAreenaApiService, with no other
 * providers; every get() asks the module again and stops with NullPointerException on null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.service.AreenaApiService;

public final class SharedModule_ProvideAreenaApiServiceFactory implements Factory<AreenaApiService> {
  private final SharedModule module;

  public SharedModule_ProvideAreenaApiServiceFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public AreenaApiService get() {
    return provideAreenaApiService(module);
  }

  public static SharedModule_ProvideAreenaApiServiceFactory create(SharedModule module) {
    return new SharedModule_ProvideAreenaApiServiceFactory(module);
  }

  /**
   * The static form applies the same null check for code that holds the module and needs no
   * factory object.
   */
  public static AreenaApiService provideAreenaApiService(SharedModule module) {
    return Preconditions.checkNotNull(module.provideAreenaApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
