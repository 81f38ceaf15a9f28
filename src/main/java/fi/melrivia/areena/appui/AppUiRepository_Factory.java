/*
 * Builds AppUiRepository instances for Dagger from two providers, one for an AppUiClient and one
 * for an ApiUrlResolver. Each get() pulls a value from both providers and hands them to
 * newInstance, which calls the constructor, so every get() returns a new repository.
 */
package fi.melrivia.areena.appui;

import dagger.internal.Factory;

import app.appui.AppUiClient;
import app.network.config.ApiUrlResolver;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppUiRepository_Factory implements Factory<AppUiRepository> {
  private final Provider<AppUiClient> appUiApiProvider;

  private final Provider<ApiUrlResolver> configurationManagerProvider;

  public AppUiRepository_Factory(Provider<AppUiClient> appUiApiProvider,
      Provider<ApiUrlResolver> configurationManagerProvider) {
    this.appUiApiProvider = appUiApiProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public AppUiRepository get() {
    // The client is passed first and the resolver second, matching the constructor's parameter
    // order.
    return newInstance(appUiApiProvider.get(), configurationManagerProvider.get());
  }

  public static AppUiRepository_Factory create(
      Provider<AppUiClient> appUiApiProvider,
      Provider<ApiUrlResolver> configurationManagerProvider) {
    return new AppUiRepository_Factory(appUiApiProvider, configurationManagerProvider);
  }

  // Lets callers that already hold both dependencies build a repository without any providers.
  public static AppUiRepository newInstance(AppUiClient appUiApi,
      ApiUrlResolver configurationManager) {
    return new AppUiRepository(appUiApi, configurationManager);
  }
}
