package fi.melrivia.areena.ui.view;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the bus field. It must run before the carousel's onPause or onResume, which use it.
 */
public final class MiniPlayerImageCarousel_MembersInjector implements MembersInjector<MiniPlayerImageCarousel> {
  private final Provider<Bus> busProvider;

  public MiniPlayerImageCarousel_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<MiniPlayerImageCarousel> create(Provider<Bus> busProvider) {
    return new MiniPlayerImageCarousel_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(MiniPlayerImageCarousel instance) {
    instance.bus = busProvider.get();
  }

  public static void injectBus(MiniPlayerImageCarousel instance, Bus bus) {
    instance.bus = bus;
  }
}
