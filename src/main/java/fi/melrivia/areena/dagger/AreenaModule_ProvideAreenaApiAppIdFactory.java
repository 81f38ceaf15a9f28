/*
 * Supplies the String from AreenaModule.provideAreenaApiAppId as a Dagger Factory. Each get()
 * reads the test-API flag from its provider, unboxes it and hands it to the module, so the
 * returned value follows whatever flag the provider gives at that moment. A null flag throws
 * NullPointerException on unboxing, and a null result throws from checkNotNullFromProvides.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreenaModule_ProvideAreenaApiAppIdFactory implements Factory<String> {
  private final AreenaModule module;

  private final Provider<Boolean> useTestApisProvider;

  public AreenaModule_ProvideAreenaApiAppIdFactory(AreenaModule module,
      Provider<Boolean> useTestApisProvider) {
    this.module = module;
    this.useTestApisProvider = useTestApisProvider;
  }

  @Override
  public String get() {
    return provideAreenaApiAppId(module, useTestApisProvider.get());
  }

  public static AreenaModule_ProvideAreenaApiAppIdFactory create(AreenaModule module,
      Provider<Boolean> useTestApisProvider) {
    return new AreenaModule_ProvideAreenaApiAppIdFactory(module, useTestApisProvider);
  }

  public static String provideAreenaApiAppId(AreenaModule instance, boolean useTestApis) {
    return Preconditions.checkNotNullFromProvides(instance.provideAreenaApiAppId(useTestApis));
  }
}
