/*
 * Builds fully injected HistoryService objects. get() makes a bare instance with the no-argument
 * constructor. It then fills its bus and API service fields through the static setters of
 * HistoryService_MembersInjector before returning it. The factory holds only the two Provider
 * objects, and create wraps the constructor.
 */
package fi.melrivia.areena.service;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.service.AreenaApiService;

import javax.inject.Provider;

public final class HistoryService_Factory implements Factory<HistoryService> {
  private final Provider<Bus> busProvider;

  private final Provider<AreenaApiService> areenaApiServiceProvider;

  public HistoryService_Factory(Provider<Bus> busProvider,
      Provider<AreenaApiService> areenaApiServiceProvider) {
    this.busProvider = busProvider;
    this.areenaApiServiceProvider = areenaApiServiceProvider;
  }

  @Override
  public HistoryService get() {
    // Each get() makes a new HistoryService. This factory keeps no cached instance, so any sharing
    // has to come from the scope applied around it.
    HistoryService instance = newInstance();
    HistoryService_MembersInjector.injectBus(instance, busProvider.get());
    HistoryService_MembersInjector.injectAreenaApiService(instance, areenaApiServiceProvider.get());
    return instance;
  }

  public static HistoryService_Factory create(Provider<Bus> busProvider,
      Provider<AreenaApiService> areenaApiServiceProvider) {
    return new HistoryService_Factory(busProvider, areenaApiServiceProvider);
  }

  /**
   * Returns the object with bus and areenaApiService still unset. Only get() fills them.
   */
  public static HistoryService newInstance() {
    return new HistoryService();
  }
}
