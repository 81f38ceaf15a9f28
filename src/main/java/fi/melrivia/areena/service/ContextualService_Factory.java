/*
 * Creates ContextualService instances from SharedPreferences and a ConfigurationManager. get()
 * resolves both providers on every call and hands the values to newInstance, so each call
 * constructs a separate service. Whether the preferences or manager behind them are shared depends
 * on the providers.
 */
package fi.melrivia.areena.service;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

public final class ContextualService_Factory implements Factory<ContextualService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ContextualService_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ContextualService get() {
    // Preferences are resolved before the configuration manager, and if either provider throws, no
    // service is built.
    return newInstance(sharedPreferencesProvider.get(), configurationManagerProvider.get());
  }

  public static ContextualService_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ContextualService_Factory(sharedPreferencesProvider, configurationManagerProvider);
  }

  public static ContextualService newInstance(SharedPreferences sharedPreferences,
      ConfigurationManager configurationManager) {
    return new ContextualService(sharedPreferences, configurationManager);
  }
}
