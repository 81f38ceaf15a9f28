/*
 * Fills in a LoadingSpinnerFragment's injected dependencies. injectMembers takes one value from
 * each of three providers and passes it to AppUiFragment_MembersInjector's static setters, so this
 * class defines no setters of its own.
 */
package fi.melrivia.areena.appui.fragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class LoadingSpinnerFragment_MembersInjector implements MembersInjector<LoadingSpinnerFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  public LoadingSpinnerFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<LoadingSpinnerFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    return new LoadingSpinnerFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  /**
   * Each call invokes every provider's get() once. Whether the fragment shares its analytics
   * helper, bus or login service with other objects therefore depends on how those bindings are
   * scoped, not on this class.
   */
  @Override
  public void injectMembers(LoadingSpinnerFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
  }
}
