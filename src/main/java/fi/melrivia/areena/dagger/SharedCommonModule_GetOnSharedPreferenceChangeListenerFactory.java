/*
 * Supplies a SharedPreferences.OnSharedPreferenceChangeListener that the module builds from a
 * Context. get() resolves the Context from its provider, then calls the module through the static
 * helper, which rejects null.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedCommonModule_GetOnSharedPreferenceChangeListenerFactory implements Factory<SharedPreferences.OnSharedPreferenceChangeListener> {
  private final SharedCommonModule module;

  private final Provider<Context> contextProvider;

  public SharedCommonModule_GetOnSharedPreferenceChangeListenerFactory(SharedCommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences.OnSharedPreferenceChangeListener get() {
    // Each call resolves the Context and asks the module again. This class keeps no listener
    // between calls, so reuse of a single listener has to come from outside this class.
    return getOnSharedPreferenceChangeListener(module, contextProvider.get());
  }

  public static SharedCommonModule_GetOnSharedPreferenceChangeListenerFactory create(
      SharedCommonModule module, Provider<Context> contextProvider) {
    return new SharedCommonModule_GetOnSharedPreferenceChangeListenerFactory(module, contextProvider);
  }

  public static SharedPreferences.OnSharedPreferenceChangeListener getOnSharedPreferenceChangeListener(
      SharedCommonModule instance, Context context) {
    // A null listener from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getOnSharedPreferenceChangeListener(context));
  }
}
