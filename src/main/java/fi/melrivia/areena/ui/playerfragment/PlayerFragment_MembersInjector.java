/*
 * Injects a PlayerFragment by passing the analytics helper, an RxBus and the login service to
 * AppUiFragment's static setters. The three providers are stored at construction and each is
 * queried once per injectMembers call.
 */
package fi.melrivia.areena.ui.playerfragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  /**
   * Held as providers so values are resolved at each injection rather than once at construction.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  public PlayerFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<PlayerFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    return new PlayerFragment_MembersInjector(
        analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // No field is assigned directly on the instance; every value goes through the superclass
    // injector's setters.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(
        instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(
        instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(
        instance, loginServiceProvider.get());
  }
}
