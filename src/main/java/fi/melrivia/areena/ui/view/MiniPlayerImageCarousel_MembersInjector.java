/*
 * Sets the single RxBus field on a MiniPlayerImageCarousel, either from the stored provider in
 * injectMembers or from a given value through the static injectBus.
 */
package fi.melrivia.areena.ui.view;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiniPlayerImageCarousel_MembersInjector implements MembersInjector<MiniPlayerImageCarousel> {
  private final Provider<RxBus> busProvider;

  public MiniPlayerImageCarousel_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<MiniPlayerImageCarousel> create(Provider<RxBus> busProvider) {
    return new MiniPlayerImageCarousel_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(MiniPlayerImageCarousel instance) {
    instance.bus = busProvider.get();
  }

  public static void injectBus(MiniPlayerImageCarousel instance, RxBus bus) {
    instance.bus = bus;
  }
}
