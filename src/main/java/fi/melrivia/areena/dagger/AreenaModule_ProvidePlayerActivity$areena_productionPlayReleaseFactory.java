/*
 * Supplies the Class object returned by the module's player-activity method to the dependency
 * graph, routing both get() and the static helper through one null-checked module call.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreenaModule_ProvidePlayerActivity$areena_productionPlayReleaseFactory implements Factory<Class<?>> {
  private final AreenaModule module;

  public AreenaModule_ProvidePlayerActivity$areena_productionPlayReleaseFactory(AreenaModule module) {
    this.module = module;
  }

  @Override
  public Class<?> get() {
    // Forwards to the static helper, so the instance path and the static path share the same null
    // check.
    return providePlayerActivity$areena_productionPlayRelease(module);
  }

  public static AreenaModule_ProvidePlayerActivity$areena_productionPlayReleaseFactory create(
      AreenaModule module) {
    return new AreenaModule_ProvidePlayerActivity$areena_productionPlayReleaseFactory(module);
  }

  public static Class<?> providePlayerActivity$areena_productionPlayRelease(AreenaModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerActivity$areena_productionPlayRelease());
  }
}
