/*
 * Derives a country String from the AppConfig given by its provider, passing it to
 * SharedModule.provideCountry and rejecting a null result with NullPointerException.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.model.AppConfig;

import javax.inject.Provider;

public final class SharedModule_ProvideCountryFactory implements Factory<String> {
  private final SharedModule module;

  private final Provider<AppConfig> configProvider;

  public SharedModule_ProvideCountryFactory(SharedModule module,
      Provider<AppConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    // AppConfig is resolved on each call, so if the provider returns a changed config, the country
    // is derived from that new config; nothing is stored.
    return provideCountry(module, configProvider.get());
  }

  public static SharedModule_ProvideCountryFactory create(SharedModule module,
      Provider<AppConfig> configProvider) {
    return new SharedModule_ProvideCountryFactory(module, configProvider);
  }

  public static String provideCountry(SharedModule module, AppConfig config) {
    return Preconditions.checkNotNull(module.provideCountry(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
