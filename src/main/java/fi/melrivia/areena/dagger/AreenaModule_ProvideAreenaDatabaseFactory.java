/*
 * Supplies AreenaDatabase by resolving a Context from its Provider and passing it to
 * AreenaModule.provideAreenaDatabase, with a null check on the result.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.AreenaDatabase;

import javax.inject.Provider;

public final class AreenaModule_ProvideAreenaDatabaseFactory implements Factory<AreenaDatabase> {
  private final AreenaModule module;

  private final Provider<Context> contextProvider;

  public AreenaModule_ProvideAreenaDatabaseFactory(
      AreenaModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AreenaDatabase get() {
    // The Context is fetched from its provider on every call, before the module method runs; this
    // class caches neither the Context nor the database.
    return provideAreenaDatabase(module, contextProvider.get());
  }

  public static AreenaModule_ProvideAreenaDatabaseFactory create(
      AreenaModule module, Provider<Context> contextProvider) {
    return new AreenaModule_ProvideAreenaDatabaseFactory(module, contextProvider);
  }

  public static AreenaDatabase provideAreenaDatabase(AreenaModule instance, Context context) {
    // A null database from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideAreenaDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
