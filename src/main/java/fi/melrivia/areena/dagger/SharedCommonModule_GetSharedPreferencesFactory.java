/*
 * Provides SharedPreferences that the module opens from a Context. get() resolves the Context from
 * its provider and passes it through the null-checked static helper.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedCommonModule_GetSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedCommonModule module;

  private final Provider<Context> contextProvider;

  public SharedCommonModule_GetSharedPreferencesFactory(SharedCommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context comes from the provider on each call, so this class never holds a preferences
    // object itself.
    return getSharedPreferences(module, contextProvider.get());
  }

  public static SharedCommonModule_GetSharedPreferencesFactory create(SharedCommonModule module,
      Provider<Context> contextProvider) {
    return new SharedCommonModule_GetSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences getSharedPreferences(SharedCommonModule instance,
      Context context) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getSharedPreferences(context));
  }
}
