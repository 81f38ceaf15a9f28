/*
 * Dagger factory for PreferencesProvider: get() asks the Context provider for a context and builds
 * a new PreferencesProvider on every call, keeping no instance of its own.
 */
package fi.melrivia.areena.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesProvider_Factory implements Factory<PreferencesProvider> {
  private final Provider<Context> contextProvider;

  public PreferencesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesProvider_Factory create(Provider<Context> contextProvider) {
    return new PreferencesProvider_Factory(contextProvider);
  }

  /**
   * Builds the provider straight from a context the caller already holds, without going through a
   * Provider.
   */
  public static PreferencesProvider newInstance(Context context) {
    return new PreferencesProvider(context);
  }
}
