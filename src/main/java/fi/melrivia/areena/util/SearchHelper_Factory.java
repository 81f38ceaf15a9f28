/*
 * Creates SearchHelper objects for Dagger, each built around an AreenaApiService taken from the
 * provider when get() runs. newInstance builds one directly from a service the caller has already
 * resolved.
 */
package fi.melrivia.areena.util;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.service.AreenaApiService;

import javax.inject.Provider;

public final class SearchHelper_Factory implements Factory<SearchHelper> {
  private final Provider<AreenaApiService> areenaApiServiceProvider;

  public SearchHelper_Factory(Provider<AreenaApiService> areenaApiServiceProvider) {
    this.areenaApiServiceProvider = areenaApiServiceProvider;
  }

  @Override
  public SearchHelper get() {
    // Each call asks the provider again, so whether instances share one service depends on how
    // that binding is scoped.
    return new SearchHelper(areenaApiServiceProvider.get());
  }

  public static SearchHelper_Factory create(Provider<AreenaApiService> areenaApiServiceProvider) {
    return new SearchHelper_Factory(areenaApiServiceProvider);
  }

  /** Proxies {@link SearchHelper#SearchHelper(AreenaApiService)}. */
  public static SearchHelper newInstance(AreenaApiService areenaApiService) {
    return new SearchHelper(areenaApiService);
  }
}
