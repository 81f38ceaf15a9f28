/*
 * Injects an AreenaWidgetConfigurationActivity with an analytics helper, an RxBus and an
 * AppUiService, each drawn from its own provider on every injectMembers call. The analytics helper
 * goes through the base activity's setter, as that field belongs to AreenaBaseActivity; the other
 * two have setters here.
 */
package fi.melrivia.areena.ui.activity;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AreenaWidgetConfigurationActivity_MembersInjector implements MembersInjector<AreenaWidgetConfigurationActivity> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  public AreenaWidgetConfigurationActivity_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AppUiService> appUiServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.appUiServiceProvider = appUiServiceProvider;
  }

  public static MembersInjector<AreenaWidgetConfigurationActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AppUiService> appUiServiceProvider) {
    return new AreenaWidgetConfigurationActivity_MembersInjector(
        analyticsHelperProvider,
        busProvider,
        appUiServiceProvider);
  }

  @Override
  public void injectMembers(AreenaWidgetConfigurationActivity instance) {
    // The order matters only on failure: a provider that throws leaves the fields after it unset.
    AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectBus(instance, busProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
  }

  /**
   * Public and static, so one field can be set without building an injector; the field must be
   * visible from this package.
   */
  public static void injectBus(AreenaWidgetConfigurationActivity instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectAppUiService(
      AreenaWidgetConfigurationActivity instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }
}
