/*
 * Builds a UserQueueController by resolving an AreenaUserQueueController from its provider and
 * passing it to the module, which returns the controller to expose. Unlike most factories here, it
 * returns the result without a null check.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;

import fi.melrivia.areena.controller.AreenaUserQueueController;
import fi.melrivia.areena.userqueue.UserQueueController;

import javax.inject.Provider;

public final class AreenaModule_ProvideUserQueueControllerFactory implements Factory<UserQueueController> {
  private final AreenaModule module;

  private final Provider<AreenaUserQueueController> areenaUserQueueControllerProvider;

  public AreenaModule_ProvideUserQueueControllerFactory(AreenaModule module,
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider) {
    this.module = module;
    this.areenaUserQueueControllerProvider = areenaUserQueueControllerProvider;
  }

  @Override
  public UserQueueController get() {
    // The provider is asked again on every get() call, and this class stores nothing between
    // calls.
    return provideUserQueueController(module, areenaUserQueueControllerProvider.get());
  }

  public static AreenaModule_ProvideUserQueueControllerFactory create(AreenaModule module,
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider) {
    return new AreenaModule_ProvideUserQueueControllerFactory(module, areenaUserQueueControllerProvider);
  }

  public static UserQueueController provideUserQueueController(AreenaModule module,
      AreenaUserQueueController areenaUserQueueController) {
    // No null check is applied, so whatever the module returns, including null, reaches the caller
    // unchanged.
    return module.provideUserQueueController(areenaUserQueueController);
  }
}
