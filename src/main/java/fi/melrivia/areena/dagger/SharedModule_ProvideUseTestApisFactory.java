/*
 * Supplies the Boolean from SharedModule.provideUseTestApis to a Dagger graph, passing the module
 * a Context taken from the injected provider on each get().
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedModule_ProvideUseTestApisFactory implements Factory<Boolean> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_ProvideUseTestApisFactory(SharedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    return provideUseTestApis(module, contextProvider.get());
  }

  public static SharedModule_ProvideUseTestApisFactory create(SharedModule module,
      Provider<Context> contextProvider) {
    return new SharedModule_ProvideUseTestApisFactory(module, contextProvider);
  }

  /**
   * The module returns a primitive boolean, so unlike the object providers there is no null check;
   * get() autoboxes the result into the Boolean that the Factory type requires.
   */
  public static boolean provideUseTestApis(SharedModule instance, Context context) {
    return instance.provideUseTestApis(context);
  }
}
