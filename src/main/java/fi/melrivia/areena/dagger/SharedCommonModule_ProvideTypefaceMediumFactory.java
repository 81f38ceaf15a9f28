/*
 * Supplies a Typeface that SharedCommonModule.provideTypefaceMedium builds from a Context. The
 * Context is fetched from its provider on each get call. This class stores no Typeface, so every
 * get goes back to the module.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.graphics.Typeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedCommonModule_ProvideTypefaceMediumFactory implements Factory<Typeface> {
  private final SharedCommonModule module;

  private final Provider<Context> contextProvider;

  public SharedCommonModule_ProvideTypefaceMediumFactory(
      SharedCommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Typeface get() {
    // The Context is obtained now rather than when the factory is constructed.
    return provideTypefaceMedium(module, contextProvider.get());
  }

  public static SharedCommonModule_ProvideTypefaceMediumFactory create(
      SharedCommonModule module, Provider<Context> contextProvider) {
    return new SharedCommonModule_ProvideTypefaceMediumFactory(module, contextProvider);
  }

  /** Proxies {@link SharedCommonModule#provideTypefaceMedium(Context)}. */
  public static Typeface provideTypefaceMedium(SharedCommonModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException here instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTypefaceMedium(context));
  }
}
