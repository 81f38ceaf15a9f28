/*
 * Dagger members injector for SearchResultsFragment. The constructor stores four providers.
 * injectMembers sets the analytics helper, bus and login service through the AppUiFragment
 * injector's static setters, then sets the fragment's own areenaApiService field. The static
 * injectAreenaApiService can set that one field without an injector instance.
 */
package fi.melrivia.areena.ui.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<AreenaApiService> areenaApiServiceProvider;

  public SearchResultsFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<AreenaApiService> areenaApiServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.areenaApiServiceProvider = areenaApiServiceProvider;
  }

  /**
   * Static factory; its arguments must follow the constructor order: analytics, bus, login, API
   * service.
   */
  public static MembersInjector<SearchResultsFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<AreenaApiService> areenaApiServiceProvider) {
    return new SearchResultsFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider, areenaApiServiceProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    // The API service is assigned after the inherited fields. If its provider throws, only the
    // base fields end up set.
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
  }

  /**
   * Assigns the package-visible field directly, replacing any value already there.
   */
  public static void injectAreenaApiService(SearchResultsFragment instance,
      AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }
}
