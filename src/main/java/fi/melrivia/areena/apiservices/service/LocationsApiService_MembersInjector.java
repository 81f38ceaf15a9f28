/*
 * Hands LocationsApiService its app id and app key as providers through a single setup call per
 * injection. Neither value is resolved, so the service reads the current strings whenever it calls
 * get().
 */
package fi.melrivia.areena.apiservices.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationsApiService_MembersInjector
    implements MembersInjector<LocationsApiService> {
  private final Provider<String> apiAppIdProvider;

  private final Provider<String> apiAppKeyProvider;

  public LocationsApiService_MembersInjector(Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider) {
    this.apiAppIdProvider = apiAppIdProvider;
    this.apiAppKeyProvider = apiAppKeyProvider;
  }

  public static MembersInjector<LocationsApiService> create(Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider) {
    return new LocationsApiService_MembersInjector(apiAppIdProvider, apiAppKeyProvider);
  }

  @Override
  public void injectMembers(LocationsApiService instance) {
    // No value is read here, so an unavailable id or key shows up only when the service asks for
    // it.
    injectSetup(instance, apiAppIdProvider, apiAppKeyProvider);
  }

  public static void injectSetup(LocationsApiService instance, Provider<String> apiAppId,
      Provider<String> apiAppKey) {
    instance.setup(apiAppId, apiAppKey);
  }
}
