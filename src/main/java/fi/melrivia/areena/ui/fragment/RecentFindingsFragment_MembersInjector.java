/*
 * Dagger members injector for RecentFindingsFragment that only fills inherited fields.
 * injectMembers passes an analytics helper, an Otto Bus and a login service to the AppUiFragment
 * injector's static setters. No field declared by RecentFindingsFragment itself is set here.
 */
package fi.melrivia.areena.ui.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class RecentFindingsFragment_MembersInjector implements MembersInjector<RecentFindingsFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  public RecentFindingsFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider, Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Static factory whose arguments follow the constructor order: analytics, bus, login.
   */
  public static MembersInjector<RecentFindingsFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    return new RecentFindingsFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(RecentFindingsFragment instance) {
    // Each get() runs right before its setter, so values are obtained in the same order they are
    // assigned.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
  }
}
