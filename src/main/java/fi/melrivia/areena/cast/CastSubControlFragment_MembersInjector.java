/*
 * Sets the RxBus field of a CastSubControlFragment from a stored javax.inject provider, calling
 * get once each time injectMembers runs.
 */
package fi.melrivia.areena.cast;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;

import javax.inject.Provider;

public final class CastSubControlFragment_MembersInjector implements MembersInjector<CastSubControlFragment> {
  private final Provider<RxBus> busProvider;

  public CastSubControlFragment_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<CastSubControlFragment> create(Provider<RxBus> busProvider) {
    return new CastSubControlFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(CastSubControlFragment instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Direct field write with no null check, usable on its own to replace the bus without the
   * provider.
   */
  public static void injectBus(CastSubControlFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
