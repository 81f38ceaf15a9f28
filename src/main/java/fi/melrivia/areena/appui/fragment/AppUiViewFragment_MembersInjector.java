/*
 * A Dagger members injector for AppUiViewFragment. injectMembers fills the fields inherited from
 * AppUiFragment (analytics helper, bus and login service) through that class's setters. It then
 * sets the fragment's own AppUiRetrofitAdapter and bus through the static setters here. The single
 * Bus provider feeds both the inherited bus and the fragment's own bus.
 */
package fi.melrivia.areena.appui.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AppUiViewFragment_MembersInjector implements MembersInjector<AppUiViewFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider;

  /**
   * Only stores the providers. Values are obtained in injectMembers.
   */
  public AppUiViewFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.appUiRetrofitAdapterProvider = appUiRetrofitAdapterProvider;
  }

  public static MembersInjector<AppUiViewFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider) {
    return new AppUiViewFragment_MembersInjector(
        analyticsHelperProvider, busProvider, loginServiceProvider, appUiRetrofitAdapterProvider);
  }

  @Override
  public void injectMembers(AppUiViewFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // This get() is one of two calls on busProvider per injection. Whether the two bus fields end
    // up holding one instance depends on the provider's scope.
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    injectAppUiRetrofitAdapter(instance, appUiRetrofitAdapterProvider.get());
    // The second query of busProvider, this one for the bus field declared in AppUiViewFragment.
    injectBus(instance, busProvider.get());
  }

  public static void injectAppUiRetrofitAdapter(
      AppUiViewFragment instance, AppUiRetrofitAdapter appUiRetrofitAdapter) {
    instance.appUiRetrofitAdapter = appUiRetrofitAdapter;
  }

  /**
   * Writes the field declared in AppUiViewFragment directly, so it must stay in the same package.
   */
  public static void injectBus(AppUiViewFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
