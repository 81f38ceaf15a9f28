/*
 * Supplies SharedPreferences by reading a Context from its provider on each get() and passing it
 * to SharedModule.getSharedPreferences; a null result throws NullPointerException.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_GetSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_GetSharedPreferencesFactory(SharedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched here rather than at construction, so the provider is read only when
    // preferences are requested, and again on every call.
    return getSharedPreferences(module, contextProvider.get());
  }

  public static SharedModule_GetSharedPreferencesFactory create(SharedModule module,
      Provider<Context> contextProvider) {
    return new SharedModule_GetSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * A null from the module fails here instead of reaching the injection site.
   */
  public static SharedPreferences getSharedPreferences(SharedModule module, Context context) {
    return Preconditions.checkNotNull(module.getSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
