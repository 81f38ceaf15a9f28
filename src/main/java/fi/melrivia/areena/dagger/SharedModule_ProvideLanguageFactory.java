/*
 * Yields a language String by passing a Context from its provider to SharedModule.provideLanguage,
 * throwing NullPointerException if the module returns null.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_ProvideLanguageFactory implements Factory<String> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_ProvideLanguageFactory(SharedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is resolved on each call; the factory stores only the module and the provider.
    return provideLanguage(module, contextProvider.get());
  }

  public static SharedModule_ProvideLanguageFactory create(SharedModule module,
      Provider<Context> contextProvider) {
    return new SharedModule_ProvideLanguageFactory(module, contextProvider);
  }

  /**
   * The static form lets the language be computed from any Context without building a factory.
   */
  public static String provideLanguage(SharedModule module, Context context) {
    return Preconditions.checkNotNull(module.provideLanguage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
