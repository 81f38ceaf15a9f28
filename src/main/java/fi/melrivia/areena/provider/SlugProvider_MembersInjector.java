/*
 * Fills the areenaApiService field of a SlugProvider. injectMembers takes one AreenaApiService
 * from the stored Provider and passes it to the static injectAreenaApiService, which assigns it.
 */
package fi.melrivia.areena.provider;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AreenaApiService;

import javax.inject.Provider;

public final class SlugProvider_MembersInjector implements MembersInjector<SlugProvider> {
  private final Provider<AreenaApiService> areenaApiServiceProvider;

  public SlugProvider_MembersInjector(Provider<AreenaApiService> areenaApiServiceProvider) {
    this.areenaApiServiceProvider = areenaApiServiceProvider;
  }

  public static MembersInjector<SlugProvider> create(
      Provider<AreenaApiService> areenaApiServiceProvider) {
    return new SlugProvider_MembersInjector(areenaApiServiceProvider);
  }

  @Override
  public void injectMembers(SlugProvider instance) {
    // A new get() happens on each call, so injecting the same instance twice replaces the earlier
    // service.
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
  }

  public static void injectAreenaApiService(SlugProvider instance,
      AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }
}
