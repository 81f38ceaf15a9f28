/*
 * Dagger members injector that fills in a SubControlFragment's Bus: each injectMembers call asks
 * the provider for a Bus and passes it to the static injectBus of
 * AbstractSubControlFragment_MembersInjector.
 */
package fi.melrivia.areena.player;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubControlFragment_MembersInjector
    implements MembersInjector<SubControlFragment> {
  private final Provider<Bus> busProvider;

  public SubControlFragment_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<SubControlFragment> create(Provider<Bus> busProvider) {
    return new SubControlFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(SubControlFragment instance) {
    AbstractSubControlFragment_MembersInjector.injectBus(instance, busProvider.get());
  }
}
