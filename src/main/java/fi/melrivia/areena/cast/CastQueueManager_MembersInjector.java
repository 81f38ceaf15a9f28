/*
 * Sets the RxBus field of a CastQueueManager from a stored javax.inject provider, calling get once
 * per injectMembers call; injectBus can also set the field directly without the provider.
 */
package fi.melrivia.areena.cast;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;

import javax.inject.Provider;

public final class CastQueueManager_MembersInjector implements MembersInjector<CastQueueManager> {
  private final Provider<RxBus> busProvider;

  public CastQueueManager_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<CastQueueManager> create(Provider<RxBus> busProvider) {
    return new CastQueueManager_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(CastQueueManager instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(CastQueueManager instance, RxBus bus) {
    instance.bus = bus;
  }
}
