package fi.melrivia.areena.appui;

import dagger.internal.Factory;

import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter;
import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

/**
 * Builds an AppUiRepository from its two dependencies. Every get() constructs a new repository, so
 * any sharing of one instance has to come from how this factory is bound.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppUiRepository_Factory implements Factory<AppUiRepository> {
  private final Provider<AppUiRetrofitAdapter> appUiApiProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public AppUiRepository_Factory(Provider<AppUiRetrofitAdapter> appUiApiProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.appUiApiProvider = appUiApiProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public AppUiRepository get() {
    // Both providers are queried again on each call, the API adapter first and then the
    // configuration manager.
    return newInstance(appUiApiProvider.get(), configurationManagerProvider.get());
  }

  public static AppUiRepository_Factory create(
      Provider<AppUiRetrofitAdapter> appUiApiProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new AppUiRepository_Factory(appUiApiProvider, configurationManagerProvider);
  }

  // Builds the repository straight from ready instances, without going through providers.
  public static AppUiRepository newInstance(AppUiRetrofitAdapter appUiApi,
      ConfigurationManager configurationManager) {
    return new AppUiRepository(appUiApi, configurationManager);
  }
}
