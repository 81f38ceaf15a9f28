/*
 * Gives a CustomMediaController its RxBus. The injector keeps a Provider from construction, and
 * injectMembers asks it for a bus and assigns it to the controller's bus field through injectBus.
 */
package fi.melrivia.areena.ui.view;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;

import javax.inject.Provider;

public final class CustomMediaController_MembersInjector implements MembersInjector<CustomMediaController> {
  private final Provider<RxBus> busProvider;

  public CustomMediaController_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<CustomMediaController> create(Provider<RxBus> busProvider) {
    return new CustomMediaController_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(CustomMediaController instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Can be called directly to set or replace the bus without a Provider.
   */
  public static void injectBus(CustomMediaController instance, RxBus bus) {
    instance.bus = bus;
  }
}
