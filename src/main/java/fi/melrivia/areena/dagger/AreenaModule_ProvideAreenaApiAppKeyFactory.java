/*
 * Supplies the String from AreenaModule.provideAreenaApiAppKey as a Dagger Factory. On every
 * get(), the Boolean from useTestApisProvider is unboxed and passed with the stored module to the
 * static helper, which calls the module again each time. A null flag fails during unboxing, before
 * the module runs, and a null key is rejected with NullPointerException by
 * checkNotNullFromProvides.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreenaModule_ProvideAreenaApiAppKeyFactory implements Factory<String> {
  private final AreenaModule module;

  private final Provider<Boolean> useTestApisProvider;

  public AreenaModule_ProvideAreenaApiAppKeyFactory(AreenaModule module,
      Provider<Boolean> useTestApisProvider) {
    this.module = module;
    this.useTestApisProvider = useTestApisProvider;
  }

  @Override
  public String get() {
    return provideAreenaApiAppKey(module, useTestApisProvider.get());
  }

  public static AreenaModule_ProvideAreenaApiAppKeyFactory create(AreenaModule module,
      Provider<Boolean> useTestApisProvider) {
    return new AreenaModule_ProvideAreenaApiAppKeyFactory(module, useTestApisProvider);
  }

  public static String provideAreenaApiAppKey(AreenaModule instance, boolean useTestApis) {
    return Preconditions.checkNotNullFromProvides(instance.provideAreenaApiAppKey(useTestApis));
  }
}
