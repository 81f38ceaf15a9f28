/*
 * Passes MediaApiService its app id, app key and country as unresolved providers in one setup
 * call. The service resolves each string itself whenever it calls get().
 */
package fi.melrivia.areena.apiservices.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaApiService_MembersInjector implements MembersInjector<MediaApiService> {
  private final Provider<String> apiAppIdProvider;

  private final Provider<String> apiAppKeyProvider;

  private final Provider<String> countryProvider;

  public MediaApiService_MembersInjector(Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider, Provider<String> countryProvider) {
    this.apiAppIdProvider = apiAppIdProvider;
    this.apiAppKeyProvider = apiAppKeyProvider;
    this.countryProvider = countryProvider;
  }

  public static MembersInjector<MediaApiService> create(Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider, Provider<String> countryProvider) {
    return new MediaApiService_MembersInjector(apiAppIdProvider, apiAppKeyProvider, countryProvider);
  }

  @Override
  public void injectMembers(MediaApiService instance) {
    // Arguments go in the order app id, app key, country. All three share the type
    // Provider<String>, so swapping them would still compile but feed the wrong value to each
    // parameter.
    injectSetup(instance, apiAppIdProvider, apiAppKeyProvider, countryProvider);
  }

  public static void injectSetup(MediaApiService instance, Provider<String> apiAppId,
      Provider<String> apiAppKey, Provider<String> country) {
    instance.setup(apiAppId, apiAppKey, country);
  }
}
