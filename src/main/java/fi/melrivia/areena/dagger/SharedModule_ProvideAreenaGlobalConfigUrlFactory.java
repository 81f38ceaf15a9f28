/*
 * Produces the global config URL string by passing a Context and a test-API flag, each read from
 * its own provider, into SharedModule.provideAreenaGlobalConfigUrl. A null URL is rejected with
 * NullPointerException.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_ProvideAreenaGlobalConfigUrlFactory implements Factory<String> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  /**
   * This provider yields a boxed Boolean that is unboxed when passed to the boolean parameter of
   * provideAreenaGlobalConfigUrl, so a null from it throws NullPointerException in get() before
   * the module runs.
   */
  private final Provider<Boolean> useTestApisProvider;

  public SharedModule_ProvideAreenaGlobalConfigUrlFactory(SharedModule module,
      Provider<Context> contextProvider, Provider<Boolean> useTestApisProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.useTestApisProvider = useTestApisProvider;
  }

  @Override
  public String get() {
    return provideAreenaGlobalConfigUrl(module, contextProvider.get(), useTestApisProvider.get());
  }

  public static SharedModule_ProvideAreenaGlobalConfigUrlFactory create(SharedModule module,
      Provider<Context> contextProvider, Provider<Boolean> useTestApisProvider) {
    return new SharedModule_ProvideAreenaGlobalConfigUrlFactory(module, contextProvider, useTestApisProvider);
  }

  public static String provideAreenaGlobalConfigUrl(SharedModule module, Context context,
      boolean useTestApis) {
    return Preconditions.checkNotNull(module.provideAreenaGlobalConfigUrl(context, useTestApis), "Cannot return null from a non-@Nullable @Provides method");
  }
}
