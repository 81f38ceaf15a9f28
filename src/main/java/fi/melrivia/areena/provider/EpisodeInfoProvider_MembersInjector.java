/*
 * Copies three dependencies into an existing EpisodeInfoProvider: a login service, an app UI
 * service and an app UI Retrofit adapter. The constructor, or the static create, only stores the
 * three Dagger Provider objects. injectMembers then asks each provider for one value and passes it
 * to the matching static inject method, which writes the field directly. The static methods can
 * also be called on their own to set a single field without the stored providers.
 */
package fi.melrivia.areena.provider;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter;
import fi.melrivia.areena.service.AbstractLoginService;

import javax.inject.Provider;

public final class EpisodeInfoProvider_MembersInjector implements MembersInjector<EpisodeInfoProvider> {
  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider;

  public EpisodeInfoProvider_MembersInjector(Provider<AbstractLoginService> loginServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.appUiRetrofitAdapterProvider = appUiRetrofitAdapterProvider;
  }

  public static MembersInjector<EpisodeInfoProvider> create(
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider) {
    return new EpisodeInfoProvider_MembersInjector(loginServiceProvider, appUiServiceProvider, appUiRetrofitAdapterProvider);
  }

  @Override
  public void injectMembers(EpisodeInfoProvider instance) {
    // get() is called again on every injectMembers call, so whether two providers share an
    // instance depends on how each binding is scoped; fields are set in the order login service,
    // app UI service, adapter.
    injectLoginService(instance, loginServiceProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectAppUiRetrofitAdapter(instance, appUiRetrofitAdapterProvider.get());
  }

  public static void injectLoginService(EpisodeInfoProvider instance,
      AbstractLoginService loginService) {
    // A plain field write, so loginService on EpisodeInfoProvider must be reachable from this
    // package; any value already there is overwritten, null included.
    instance.loginService = loginService;
  }

  public static void injectAppUiService(EpisodeInfoProvider instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectAppUiRetrofitAdapter(EpisodeInfoProvider instance,
      AppUiRetrofitAdapter appUiRetrofitAdapter) {
    instance.appUiRetrofitAdapter = appUiRetrofitAdapter;
  }
}
