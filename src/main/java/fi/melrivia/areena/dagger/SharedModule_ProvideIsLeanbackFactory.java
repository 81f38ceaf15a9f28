/*
 * Reports a leanback flag by passing a Context from its provider to
 * SharedModule.provideIsLeanback.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedModule_ProvideIsLeanbackFactory implements Factory<Boolean> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_ProvideIsLeanbackFactory(SharedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the context again and asks the module again.
   */
  @Override
  public Boolean get() {
    return provideIsLeanback(module, contextProvider.get());
  }

  public static SharedModule_ProvideIsLeanbackFactory create(SharedModule module,
      Provider<Context> contextProvider) {
    return new SharedModule_ProvideIsLeanbackFactory(module, contextProvider);
  }

  /**
   * Returns a primitive boolean, so no null check is needed; get() autoboxes it to Boolean.
   */
  public static boolean provideIsLeanback(SharedModule module, Context context) {
    return module.provideIsLeanback(context);
  }
}
