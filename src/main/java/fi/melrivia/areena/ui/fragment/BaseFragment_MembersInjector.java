/*
 * Sets the RxBus field of a BaseFragment for Dagger. injectMembers takes one bus from the stored
 * Provider and passes it to injectBus, which is public and static so other code can fill the same
 * field.
 */
package fi.melrivia.areena.ui.fragment;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<RxBus> busProvider;

  public BaseFragment_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<RxBus> busProvider) {
    return new BaseFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(BaseFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
