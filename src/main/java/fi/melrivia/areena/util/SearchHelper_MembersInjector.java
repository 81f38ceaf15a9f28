/*
 * Dagger member injector that sets the apiService field of a SearchHelper from the provider
 * supplied at construction.
 */
package fi.melrivia.areena.util;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AreenaApiService;

import javax.inject.Provider;

public final class SearchHelper_MembersInjector implements MembersInjector<SearchHelper> {
  private final Provider<AreenaApiService> apiServiceProvider;

  public SearchHelper_MembersInjector(Provider<AreenaApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SearchHelper> create(
      Provider<AreenaApiService> apiServiceProvider) {
    return new SearchHelper_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SearchHelper instance) {
    // Resolves the API service once at injection time, so the helper keeps that instance rather
    // than a provider.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SearchHelper instance, AreenaApiService apiService) {
    // Assigns the field directly, which requires it to be visible in this package.
    instance.apiService = apiService;
  }
}
