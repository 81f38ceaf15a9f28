/*
 * Dagger member injector that fills the bus field of an AbstractSubControlFragment. create wraps a
 * Bus provider, and injectMembers asks that provider for a Bus and assigns it through injectBus.
 */
package fi.melrivia.areena.player;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractSubControlFragment_MembersInjector implements MembersInjector<AbstractSubControlFragment> {
  private final Provider<Bus> busProvider;

  public AbstractSubControlFragment_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<AbstractSubControlFragment> create(Provider<Bus> busProvider) {
    return new AbstractSubControlFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(AbstractSubControlFragment instance) {
    // A Bus is requested from the provider on every call, so whether instances share one Bus
    // depends on how the provider is scoped.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(AbstractSubControlFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
