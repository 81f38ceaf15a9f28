/*
 * Dagger members injector for AppUiListAdapter. On injectMembers it calls get() on the bus and
 * analytics providers and hands each value to the static setters of
 * AbsAppUiListAdapter_MembersInjector, so the fields it fills are the ones declared on the base
 * adapter.
 */
package fi.melrivia.areena.appui.adapter;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AppUiListAdapter_MembersInjector implements MembersInjector<AppUiListAdapter> {
  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AppUiListAdapter_MembersInjector(
      Provider<RxBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AppUiListAdapter> create(
      Provider<RxBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AppUiListAdapter_MembersInjector(busProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AppUiListAdapter instance) {
    // Order matters only if the base setters depend on each other; each provider is queried once
    // per injectMembers call.
    AbsAppUiListAdapter_MembersInjector.injectBus(instance, busProvider.get());
    AbsAppUiListAdapter_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }
}
