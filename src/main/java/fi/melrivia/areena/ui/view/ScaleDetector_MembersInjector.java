/*
 * Supplies a ScaleDetector with an RxBus and an AnalyticsHelper from Dagger Providers captured in
 * the constructor. injectMembers reads each Provider once and passes the values to the static
 * setters, which assign the detector's bus and analyticsHelper fields. The setters can also be
 * called separately.
 */
package fi.melrivia.areena.ui.view;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class ScaleDetector_MembersInjector implements MembersInjector<ScaleDetector> {
  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ScaleDetector_MembersInjector(Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ScaleDetector> create(Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ScaleDetector_MembersInjector(busProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(ScaleDetector instance) {
    // The bus is assigned before the analytics helper, so if the bus Provider throws, the
    // analytics field keeps its previous value.
    injectBus(instance, busProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectBus(ScaleDetector instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectAnalyticsHelper(ScaleDetector instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
