/*
 * Supplies CastController to a Dagger graph by calling SharedModule.providesCastController on each
 * get(). The static helper throws a NullPointerException with the given message if the module
 * returns null, and the factory itself keeps nothing but the module reference.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.cast.CastController;

public final class SharedModule_ProvidesCastControllerFactory implements Factory<CastController> {
  private final SharedModule module;

  public SharedModule_ProvidesCastControllerFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public CastController get() {
    return providesCastController(module);
  }

  public static SharedModule_ProvidesCastControllerFactory create(SharedModule module) {
    return new SharedModule_ProvidesCastControllerFactory(module);
  }

  public static CastController providesCastController(SharedModule instance) {
    return Preconditions.checkNotNull(instance.providesCastController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
