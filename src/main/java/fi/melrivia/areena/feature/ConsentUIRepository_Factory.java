package fi.melrivia.areena.feature;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.service.ConsentSDKApi;
import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

/**
 * Each get() builds a new ConsentUIRepository from the values its providers supply at that moment.
 * Nothing here caches the result.
 */
public final class ConsentUIRepository_Factory implements Factory<ConsentUIRepository> {
  private final Provider<ConsentSDKApi> consentSDKApiProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ConsentUIRepository_Factory(Provider<ConsentSDKApi> consentSDKApiProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.consentSDKApiProvider = consentSDKApiProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ConsentUIRepository get() {
    return newInstance(consentSDKApiProvider.get(), configurationManagerProvider.get());
  }

  public static ConsentUIRepository_Factory create(
      Provider<ConsentSDKApi> consentSDKApiProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ConsentUIRepository_Factory(consentSDKApiProvider, configurationManagerProvider);
  }

  /**
   * Builds the repository directly, without providers. Arguments are in constructor order.
   */
  public static ConsentUIRepository newInstance(ConsentSDKApi consentSDKApi,
      ConfigurationManager configurationManager) {
    return new ConsentUIRepository(consentSDKApi, configurationManager);
  }
}
