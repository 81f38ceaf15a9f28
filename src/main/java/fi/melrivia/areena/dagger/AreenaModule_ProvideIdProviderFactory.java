/*
 * Supplies IdProvider instances for Dagger through AreenaModule.provideIdProvider. Each get()
 * obtains a Context from its provider and gives it, with the stored module, to the static
 * provideIdProvider, which calls the module and throws NullPointerException if that returns null.
 * Nothing is cached, so each call reaches the module again.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.analytics.IdProvider;

import javax.inject.Provider;

public final class AreenaModule_ProvideIdProviderFactory implements Factory<IdProvider> {
  private final AreenaModule module;

  private final Provider<Context> contextProvider;

  public AreenaModule_ProvideIdProviderFactory(AreenaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdProvider get() {
    return provideIdProvider(module, contextProvider.get());
  }

  public static AreenaModule_ProvideIdProviderFactory create(AreenaModule module,
      Provider<Context> contextProvider) {
    return new AreenaModule_ProvideIdProviderFactory(module, contextProvider);
  }

  public static IdProvider provideIdProvider(AreenaModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdProvider(context));
  }
}
