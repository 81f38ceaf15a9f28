/*
 * Dagger factory for CookieConsentManager: get asks its single provider for a ConsentUIRepository
 * and passes it to newInstance, which calls the constructor, so each call yields a new manager.
 */
package fi.melrivia.areena.feature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookieConsentManager_Factory implements Factory<CookieConsentManager> {
  private final Provider<ConsentUIRepository> consentUIRepositoryProvider;

  public CookieConsentManager_Factory(
      Provider<ConsentUIRepository> consentUIRepositoryProvider) {
    this.consentUIRepositoryProvider = consentUIRepositoryProvider;
  }

  @Override
  public CookieConsentManager get() {
    // The repository provider is queried on each call, not once when the factory is built.
    return newInstance(consentUIRepositoryProvider.get());
  }

  public static CookieConsentManager_Factory create(
      Provider<ConsentUIRepository> consentUIRepositoryProvider) {
    return new CookieConsentManager_Factory(consentUIRepositoryProvider);
  }

  public static CookieConsentManager newInstance(ConsentUIRepository consentUIRepository) {
    return new CookieConsentManager(consentUIRepository);
  }
}
