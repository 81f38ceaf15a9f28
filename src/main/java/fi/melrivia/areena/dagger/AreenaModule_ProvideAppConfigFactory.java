/*
 * Supplies AppConfig by calling AreenaModule.provideAppConfig and refusing a null result.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.model.AppConfig;

public final class AreenaModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final AreenaModule module;

  public AreenaModule_ProvideAppConfigFactory(AreenaModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    // Calls the module afresh on every request; this class keeps no instance of its own.
    return provideAppConfig(module);
  }

  public static AreenaModule_ProvideAppConfigFactory create(AreenaModule module) {
    return new AreenaModule_ProvideAppConfigFactory(module);
  }

  public static AppConfig provideAppConfig(AreenaModule instance) {
    // checkNotNull throws NullPointerException with the given message on null.
    return Preconditions.checkNotNull(
        instance.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
