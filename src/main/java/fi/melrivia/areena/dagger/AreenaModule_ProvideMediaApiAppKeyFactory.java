/*
 * Supplies the String from AreenaModule.provideMediaApiAppKey as a Dagger Factory. Each get()
 * resolves the test-API flag, unboxes it and forwards it with the stored module to the static
 * helper, which calls the module every time with no caching. checkNotNullFromProvides turns a null
 * key into NullPointerException, and a null flag fails earlier, during unboxing.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreenaModule_ProvideMediaApiAppKeyFactory implements Factory<String> {
  private final AreenaModule module;

  private final Provider<Boolean> useTestApisProvider;

  public AreenaModule_ProvideMediaApiAppKeyFactory(AreenaModule module,
      Provider<Boolean> useTestApisProvider) {
    this.module = module;
    this.useTestApisProvider = useTestApisProvider;
  }

  @Override
  public String get() {
    return provideMediaApiAppKey(module, useTestApisProvider.get());
  }

  public static AreenaModule_ProvideMediaApiAppKeyFactory create(AreenaModule module,
      Provider<Boolean> useTestApisProvider) {
    return new AreenaModule_ProvideMediaApiAppKeyFactory(module, useTestApisProvider);
  }

  public static String provideMediaApiAppKey(AreenaModule instance, boolean useTestApis) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaApiAppKey(useTestApis));
  }
}
