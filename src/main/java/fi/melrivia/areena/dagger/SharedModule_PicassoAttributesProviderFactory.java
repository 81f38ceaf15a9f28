/*
 * Builds a PicassoAttributesProvider from a Context supplied per call, delegating to
 * SharedModule.PicassoAttributesProvider and throwing NullPointerException if the module returns
 * null.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.provider.PicassoAttributesProvider;

import javax.inject.Provider;

public final class SharedModule_PicassoAttributesProviderFactory implements Factory<PicassoAttributesProvider> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_PicassoAttributesProviderFactory(SharedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoAttributesProvider get() {
    // This is a call to the static method of the same name below, not a constructor; without new,
    // Java resolves the type name here as a method invocation.
    return PicassoAttributesProvider(module, contextProvider.get());
  }

  public static SharedModule_PicassoAttributesProviderFactory create(SharedModule module,
      Provider<Context> contextProvider) {
    return new SharedModule_PicassoAttributesProviderFactory(module, contextProvider);
  }

  /**
   * The static helper shares its name with its return type and can be used directly when a Context
   * is already at hand.
   */
  public static PicassoAttributesProvider PicassoAttributesProvider(SharedModule module,
      Context context) {
    return Preconditions.checkNotNull(module.PicassoAttributesProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
