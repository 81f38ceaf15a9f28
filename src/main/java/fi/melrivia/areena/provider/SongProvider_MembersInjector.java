/*
 * Fills the areenaApiService field of a SongProvider. injectMembers takes one AreenaApiService
 * from the stored Provider and passes it to the static injectAreenaApiService, which assigns it.
 */
package fi.melrivia.areena.provider;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AreenaApiService;

import javax.inject.Provider;

public final class SongProvider_MembersInjector implements MembersInjector<SongProvider> {
  private final Provider<AreenaApiService> areenaApiServiceProvider;

  public SongProvider_MembersInjector(Provider<AreenaApiService> areenaApiServiceProvider) {
    this.areenaApiServiceProvider = areenaApiServiceProvider;
  }

  public static MembersInjector<SongProvider> create(
      Provider<AreenaApiService> areenaApiServiceProvider) {
    return new SongProvider_MembersInjector(areenaApiServiceProvider);
  }

  @Override
  public void injectMembers(SongProvider instance) {
    // A new get() happens on each call, so injecting the same instance twice replaces the earlier
    // service.
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
  }

  public static void injectAreenaApiService(SongProvider instance,
      AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }
}
