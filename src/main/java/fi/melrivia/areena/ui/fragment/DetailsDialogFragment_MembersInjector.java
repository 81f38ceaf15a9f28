/*
 * Fills the bus and controlManager fields of a DetailsDialogFragment. The constructor keeps one
 * Provider per dependency, and injectMembers pulls a value from each and writes it through the
 * matching static setter.
 */
package fi.melrivia.areena.ui.fragment;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.ui.ControlManager;

import javax.inject.Provider;

public final class DetailsDialogFragment_MembersInjector implements MembersInjector<DetailsDialogFragment> {
  private final Provider<RxBus> busProvider;

  private final Provider<ControlManager> controlManagerProvider;

  public DetailsDialogFragment_MembersInjector(Provider<RxBus> busProvider,
      Provider<ControlManager> controlManagerProvider) {
    this.busProvider = busProvider;
    this.controlManagerProvider = controlManagerProvider;
  }

  public static MembersInjector<DetailsDialogFragment> create(Provider<RxBus> busProvider,
      Provider<ControlManager> controlManagerProvider) {
    return new DetailsDialogFragment_MembersInjector(busProvider, controlManagerProvider);
  }

  @Override
  public void injectMembers(DetailsDialogFragment instance) {
    // The bus is assigned before the control manager. Each get() runs once per injectMembers call,
    // so injecting again replaces both fields with whatever the providers return then.
    injectBus(instance, busProvider.get());
    injectControlManager(instance, controlManagerProvider.get());
  }

  public static void injectBus(DetailsDialogFragment instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectControlManager(DetailsDialogFragment instance,
      ControlManager controlManager) {
    instance.controlManager = controlManager;
  }
}
