/*
 * Injects a NonPlayerFragment. Three providers feed AppUiFragment_MembersInjector's setters for
 * analytics, bus and login service. The bus provider is then used again for the fragment's own bus
 * field, which onCardClickListener posts to.
 */
package fi.melrivia.areena.appui.fragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class NonPlayerFragment_MembersInjector implements MembersInjector<NonPlayerFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers calls get().
   */
  public NonPlayerFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Factory that takes its arguments in the same order as the constructor.
   */
  public static MembersInjector<NonPlayerFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    return new NonPlayerFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(NonPlayerFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    // busProvider.get() is called a second time, this time for NonPlayerFragment.bus. The two bus
    // fields hold the same object only if the RxBus binding is scoped.
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns NonPlayerFragment.bus, the field that onCardClickListener reads, without touching the
   * bus set through AppUiFragment_MembersInjector.
   */
  public static void injectBus(NonPlayerFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
