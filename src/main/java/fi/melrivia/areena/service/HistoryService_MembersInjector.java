/*
 * Sets the Otto Bus and the AreenaApiService fields on a HistoryService. injectMembers draws one
 * value from each stored Provider and hands it to a static setter. HistoryService_Factory calls
 * the same setters directly on the objects it builds.
 */
package fi.melrivia.areena.service;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AreenaApiService;

import javax.inject.Provider;

public final class HistoryService_MembersInjector implements MembersInjector<HistoryService> {
  private final Provider<Bus> busProvider;

  private final Provider<AreenaApiService> areenaApiServiceProvider;

  public HistoryService_MembersInjector(Provider<Bus> busProvider,
      Provider<AreenaApiService> areenaApiServiceProvider) {
    this.busProvider = busProvider;
    this.areenaApiServiceProvider = areenaApiServiceProvider;
  }

  public static MembersInjector<HistoryService> create(Provider<Bus> busProvider,
      Provider<AreenaApiService> areenaApiServiceProvider) {
    return new HistoryService_MembersInjector(busProvider, areenaApiServiceProvider);
  }

  @Override
  public void injectMembers(HistoryService instance) {
    // Bus first, then the API service. This is the same order HistoryService_Factory.get uses, so
    // both paths leave the object in the same state.
    injectBus(instance, busProvider.get());
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
  }

  /**
   * A plain assignment. Nothing is registered on the bus here.
   */
  public static void injectBus(HistoryService instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAreenaApiService(HistoryService instance,
      AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }
}
