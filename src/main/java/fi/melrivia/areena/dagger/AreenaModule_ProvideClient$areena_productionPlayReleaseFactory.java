/*
 * Turns AreenaModule.provideClient$areena_productionPlayRelease into a Dagger Factory for a String
 * that needs no dependencies. Each get() asks the stored module again. checkNotNullFromProvides
 * throws NullPointerException rather than let a null String reach an injection point.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreenaModule_ProvideClient$areena_productionPlayReleaseFactory implements Factory<String> {
  private final AreenaModule module;

  public AreenaModule_ProvideClient$areena_productionPlayReleaseFactory(AreenaModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideClient$areena_productionPlayRelease(module);
  }

  public static AreenaModule_ProvideClient$areena_productionPlayReleaseFactory create(
      AreenaModule module) {
    return new AreenaModule_ProvideClient$areena_productionPlayReleaseFactory(module);
  }

  public static String provideClient$areena_productionPlayRelease(AreenaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient$areena_productionPlayRelease());
  }
}
