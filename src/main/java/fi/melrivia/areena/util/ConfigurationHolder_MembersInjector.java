/*
 * Dagger method injector for ConfigurationHolder that calls its setup method with the AppConfig
 * provider itself.
 */
package fi.melrivia.areena.util;

import dagger.MembersInjector;

import fi.melrivia.areena.model.AppConfig;

import javax.inject.Provider;

public final class ConfigurationHolder_MembersInjector implements MembersInjector<ConfigurationHolder> {
  private final Provider<AppConfig> appConfigProvider;

  public ConfigurationHolder_MembersInjector(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<ConfigurationHolder> create(
      Provider<AppConfig> appConfigProvider) {
    return new ConfigurationHolder_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(ConfigurationHolder instance) {
    // The Provider is passed rather than its value, so no AppConfig is obtained here; setup
    // decides when, and how often, to call get().
    injectSetup(instance, appConfigProvider);
  }

  public static void injectSetup(ConfigurationHolder instance, Provider<AppConfig> appConfig) {
    instance.setup(appConfig);
  }
}
