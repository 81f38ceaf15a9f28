/*
 * Builds a new ConfigurationManager each time get is called, from shared preferences, a context
 * and a flag choosing test APIs. The providers are captured at construction and read only inside
 * get, so each instance receives whatever values they yield at that moment.
 */
package fi.melrivia.areena.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationManager_Factory implements Factory<ConfigurationManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> useTestApisProvider;

  public ConfigurationManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider, Provider<Boolean> useTestApisProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.useTestApisProvider = useTestApisProvider;
  }

  @Override
  public ConfigurationManager get() {
    // useTestApisProvider yields a Boolean that is unboxed into newInstance's boolean parameter,
    // so a null from that provider throws NullPointerException here.
    return newInstance(sharedPreferencesProvider.get(), contextProvider.get(), useTestApisProvider.get());
  }

  public static ConfigurationManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<Boolean> useTestApisProvider) {
    return new ConfigurationManager_Factory(sharedPreferencesProvider, contextProvider, useTestApisProvider);
  }

  public static ConfigurationManager newInstance(SharedPreferences sharedPreferences,
      Context context, boolean useTestApis) {
    return new ConfigurationManager(sharedPreferences, context, useTestApis);
  }
}
