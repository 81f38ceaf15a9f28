/*
 * Assigns LoginApiService's language, app id and app key fields through three static setters that
 * injectMembers calls in turn. Each field holds a Provider rather than a string, so the service
 * reads the values at the moment it needs them. If the language provider later returns a new
 * value, the service sees it.
 */
package fi.melrivia.areena.apiservices.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginApiService_MembersInjector implements MembersInjector<LoginApiService> {
  private final Provider<String> languageProvider;

  private final Provider<String> apiAppIdProvider;

  private final Provider<String> apiAppKeyProvider;

  public LoginApiService_MembersInjector(Provider<String> languageProvider,
      Provider<String> apiAppIdProvider, Provider<String> apiAppKeyProvider) {
    this.languageProvider = languageProvider;
    this.apiAppIdProvider = apiAppIdProvider;
    this.apiAppKeyProvider = apiAppKeyProvider;
  }

  public static MembersInjector<LoginApiService> create(Provider<String> languageProvider,
      Provider<String> apiAppIdProvider, Provider<String> apiAppKeyProvider) {
    return new LoginApiService_MembersInjector(languageProvider, apiAppIdProvider,
        apiAppKeyProvider);
  }

  @Override
  public void injectMembers(LoginApiService instance) {
    // The three setters write separate fields and read nothing, so their order does not matter.
    injectLanguage(instance, languageProvider);
    injectApiAppId(instance, apiAppIdProvider);
    injectApiAppKey(instance, apiAppKeyProvider);
  }

  public static void injectLanguage(LoginApiService instance, Provider<String> language) {
    instance.language = language;
  }

  public static void injectApiAppId(LoginApiService instance, Provider<String> apiAppId) {
    instance.apiAppId = apiAppId;
  }

  public static void injectApiAppKey(LoginApiService instance, Provider<String> apiAppKey) {
    instance.apiAppKey = apiAppKey;
  }
}
