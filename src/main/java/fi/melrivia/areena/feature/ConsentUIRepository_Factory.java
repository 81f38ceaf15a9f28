/*
 * Dagger factory that builds a ConsentUIRepository from three providers. get pulls one value from
 * each provider at call time and hands them to newInstance, which calls the constructor in the
 * order consent API, ConfigStore, feature flags. create only wraps the providers, and each get
 * builds a fresh repository.
 */
package fi.melrivia.areena.feature;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.service.ConsentSDKApi;
import fi.melrivia.areena.util.ConfigStore;

import javax.inject.Provider;

public final class ConsentUIRepository_Factory implements Factory<ConsentUIRepository> {
  private final Provider<ConsentSDKApi> consentSDKApiProvider;

  /**
   * Supplies the ConfigStore that is passed as the configurationManager constructor argument.
   */
  private final Provider<ConfigStore> configurationManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public ConsentUIRepository_Factory(Provider<ConsentSDKApi> consentSDKApiProvider,
      Provider<ConfigStore> configurationManagerProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.consentSDKApiProvider = consentSDKApiProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ConsentUIRepository get() {
    // The providers are asked again on every call, so each result is built from whatever they
    // return at that moment.
    return newInstance(consentSDKApiProvider.get(), configurationManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static ConsentUIRepository_Factory create(
      Provider<ConsentSDKApi> consentSDKApiProvider,
      Provider<ConfigStore> configurationManagerProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new ConsentUIRepository_Factory(consentSDKApiProvider, configurationManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the repository without
   * providers.
   */
  public static ConsentUIRepository newInstance(ConsentSDKApi consentSDKApi,
      ConfigStore configurationManager, FeatureFlagManager featureFlagManager) {
    return new ConsentUIRepository(consentSDKApi, configurationManager, featureFlagManager);
  }
}
