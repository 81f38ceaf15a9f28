/*
 * A Dagger members injector for AppUiActivityFragment. It keeps providers for AnalyticsHelper,
 * RxBus and AbstractLoginService. injectMembers sets only fields inherited from AppUiFragment,
 * through that class's static setters, because this injector has no setters of its own.
 */
package fi.melrivia.areena.appui.fragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AppUiActivityFragment_MembersInjector implements MembersInjector<AppUiActivityFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  /**
   * The providers are only stored here. No value is created until injectMembers calls get().
   */
  public AppUiActivityFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * A static factory that takes the same arguments in the same order as the constructor. Each
   * provider has a distinct generic type, so mixing up the arguments fails to compile.
   */
  public static MembersInjector<AppUiActivityFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider) {
    return new AppUiActivityFragment_MembersInjector(
        analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(AppUiActivityFragment instance) {
    // Each call to get() happens once per injection, so the scope of each provider decides whether
    // fragments share an instance.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
  }
}
