/*
 * Dagger members injector for SearchFragment. After the three inherited fields are set through the
 * AppUiFragment injector, injectBus sets SearchFragment's own bus field. The same bus provider
 * feeds both the inherited setter and this local one.
 */
package fi.melrivia.areena.ui.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  public SearchFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider, Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    return new SearchFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    // busProvider.get() is called a second time here, so both bus assignments hold one instance
    // only if the provider hands out a shared one.
    injectBus(instance, busProvider.get());
  }

  /**
   * Writes SearchFragment.bus directly, so that field must be visible in this package.
   */
  public static void injectBus(SearchFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
