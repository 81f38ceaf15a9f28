/*
 * Supplies an AreenaDatabase built by SharedCommonModule from a Context. The Context is fetched
 * from its provider on every get call, and nothing is cached here, so each get goes back to the
 * module method.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.AreenaDatabase;

import javax.inject.Provider;

public final class SharedCommonModule_ProvideAreenaDatabaseFactory
    implements Factory<AreenaDatabase> {
  private final SharedCommonModule module;

  private final Provider<Context> contextProvider;

  public SharedCommonModule_ProvideAreenaDatabaseFactory(
      SharedCommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AreenaDatabase get() {
    // The Context is resolved only now, not when the factory is created, so this factory can be
    // built before a Context is available.
    return provideAreenaDatabase(module, contextProvider.get());
  }

  public static SharedCommonModule_ProvideAreenaDatabaseFactory create(
      SharedCommonModule module, Provider<Context> contextProvider) {
    return new SharedCommonModule_ProvideAreenaDatabaseFactory(module, contextProvider);
  }

  /** Proxies {@link SharedCommonModule#provideAreenaDatabase(Context)}. */
  public static AreenaDatabase provideAreenaDatabase(
      SharedCommonModule instance, Context context) {
    // A null database from the module becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAreenaDatabase(context));
  }
}
