/*
 * Supplies the String from AreenaModule.provideAreenaConfigurationUrl as a Dagger Factory. get()
 * resolves a Context and then the test-API flag, in that order, and passes both with the stored
 * module to the static helper. The helper forwards them to the module and throws
 * NullPointerException if the module returns null.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreenaModule_ProvideAreenaConfigurationUrlFactory implements Factory<String> {
  private final AreenaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> useTestApisProvider;

  public AreenaModule_ProvideAreenaConfigurationUrlFactory(AreenaModule module,
      Provider<Context> contextProvider, Provider<Boolean> useTestApisProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.useTestApisProvider = useTestApisProvider;
  }

  @Override
  public String get() {
    // useTestApisProvider.get() returns a Boolean that is unboxed here, so a null flag fails
    // before the module is ever called.
    return provideAreenaConfigurationUrl(module, contextProvider.get(), useTestApisProvider.get());
  }

  public static AreenaModule_ProvideAreenaConfigurationUrlFactory create(AreenaModule module,
      Provider<Context> contextProvider, Provider<Boolean> useTestApisProvider) {
    return new AreenaModule_ProvideAreenaConfigurationUrlFactory(module, contextProvider, useTestApisProvider);
  }

  public static String provideAreenaConfigurationUrl(AreenaModule instance, Context context,
      boolean useTestApis) {
    return Preconditions.checkNotNullFromProvides(instance.provideAreenaConfigurationUrl(context, useTestApis));
  }
}
