/*
 * Supplies a SharedPreferences.OnSharedPreferenceChangeListener by resolving a Context and passing
 * it to SharedModule.getOnSharedPreferenceChangeListener, rejecting null. The listener is only
 * built and returned here; this class does not register it with any SharedPreferences instance.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_GetOnSharedPreferenceChangeListenerFactory
    implements Factory<SharedPreferences.OnSharedPreferenceChangeListener> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_GetOnSharedPreferenceChangeListenerFactory(
      SharedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences.OnSharedPreferenceChangeListener get() {
    // Each call fetches the Context and asks the module for a listener again, so separate requests
    // may get separate listener objects unless the module reuses one.
    return getOnSharedPreferenceChangeListener(module, contextProvider.get());
  }

  public static SharedModule_GetOnSharedPreferenceChangeListenerFactory create(
      SharedModule module, Provider<Context> contextProvider) {
    return new SharedModule_GetOnSharedPreferenceChangeListenerFactory(module, contextProvider);
  }

  public static SharedPreferences.OnSharedPreferenceChangeListener getOnSharedPreferenceChangeListener(
      SharedModule instance, Context context) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.getOnSharedPreferenceChangeListener(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
