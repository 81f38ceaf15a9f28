/*
 * Supplies the String from AreenaModule.provideMediaApiAppId as a Dagger Factory. get() takes the
 * Boolean from useTestApisProvider, unboxes it and calls the module through the static helper, so
 * the id tracks the flag's value at each call. Unboxing a null flag throws NullPointerException,
 * and so does a null id from the module.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreenaModule_ProvideMediaApiAppIdFactory implements Factory<String> {
  private final AreenaModule module;

  private final Provider<Boolean> useTestApisProvider;

  public AreenaModule_ProvideMediaApiAppIdFactory(AreenaModule module,
      Provider<Boolean> useTestApisProvider) {
    this.module = module;
    this.useTestApisProvider = useTestApisProvider;
  }

  @Override
  public String get() {
    return provideMediaApiAppId(module, useTestApisProvider.get());
  }

  public static AreenaModule_ProvideMediaApiAppIdFactory create(AreenaModule module,
      Provider<Boolean> useTestApisProvider) {
    return new AreenaModule_ProvideMediaApiAppIdFactory(module, useTestApisProvider);
  }

  public static String provideMediaApiAppId(AreenaModule instance, boolean useTestApis) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaApiAppId(useTestApis));
  }
}
