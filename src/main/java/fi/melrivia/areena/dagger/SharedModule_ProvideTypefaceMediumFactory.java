/*
 * Supplies a Typeface to a Dagger graph. Each get() first pulls a Context from the injected
 * provider, then hands it to SharedModule.provideTypefaceMedium through the static helper, which
 * rejects a null result with a NullPointerException.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.graphics.Typeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_ProvideTypefaceMediumFactory implements Factory<Typeface> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_ProvideTypefaceMediumFactory(SharedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Typeface get() {
    // The Context is fetched from its provider again on every call, so that provider's scope
    // decides which Context the module sees.
    return provideTypefaceMedium(module, contextProvider.get());
  }

  public static SharedModule_ProvideTypefaceMediumFactory create(SharedModule module,
      Provider<Context> contextProvider) {
    return new SharedModule_ProvideTypefaceMediumFactory(module, contextProvider);
  }

  public static Typeface provideTypefaceMedium(SharedModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideTypefaceMedium(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
