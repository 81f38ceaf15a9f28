/*
 * Injects an AreenaPlayerFragment by passing three values (the analytics helper, an RxBus and the
 * login service) to AppUiFragment's injector; it sets no fields of its own and has no per-field
 * static setters.
 */
package fi.melrivia.areena.ui.playerfragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AreenaPlayerFragment_MembersInjector implements MembersInjector<AreenaPlayerFragment> {
  /**
   * Providers are kept instead of their values, so nothing is fetched until injectMembers runs.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  public AreenaPlayerFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Factory that matches the constructor argument for argument.
   */
  public static MembersInjector<AreenaPlayerFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    return new AreenaPlayerFragment_MembersInjector(
        analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(AreenaPlayerFragment instance) {
    // Each value comes from a fresh get() call at injection time, so the providers decide whether
    // instances are shared between fragments.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(
        instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(
        instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(
        instance, loginServiceProvider.get());
  }
}
