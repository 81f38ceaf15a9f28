/*
 * A Dagger members injector for AppUiViewWebViewFragment. It keeps providers for AnalyticsHelper,
 * RxBus and AbstractLoginService. injectMembers writes each value into a field inherited from
 * AppUiFragment through that class's static setters, because the fragment has no injected fields
 * of its own.
 */
package fi.melrivia.areena.appui.fragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AppUiViewWebViewFragment_MembersInjector implements MembersInjector<AppUiViewWebViewFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  /**
   * Only stores the providers. Nothing is created until injectMembers calls get().
   */
  public AppUiViewWebViewFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * A static factory with the same argument order as the constructor.
   */
  public static MembersInjector<AppUiViewWebViewFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider) {
    return new AppUiViewWebViewFragment_MembersInjector(
        analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(AppUiViewWebViewFragment instance) {
    // Each field is given the result of one get() call, so sharing between fragments follows the
    // scope of each provider.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
  }
}
