/*
 * Dagger factory for FavoritesService, which receives its three dependencies through its
 * constructor. create stores three providers. Each get() pulls one value from each provider, in
 * the order Areena API service, APPUI service, user update states, and passes them to newInstance.
 * newInstance always calls the constructor, so every get() yields a new FavoritesService.
 */
package fi.melrivia.areena.areenacore.service;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.user.UserUpdateStates;

import javax.inject.Provider;

public final class FavoritesService_Factory implements Factory<FavoritesService> {
  private final Provider<AreenaApiService> areenaApiServiceProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  public FavoritesService_Factory(
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider) {
    this.areenaApiServiceProvider = areenaApiServiceProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
  }

  @Override
  public FavoritesService get() {
    // Provider calls are evaluated left to right, so if one throws, the providers after it are
    // never asked and no service is built.
    return
        newInstance(
            areenaApiServiceProvider.get(),
            appUiServiceProvider.get(),
            userUpdateStatesProvider.get());
  }

  public static FavoritesService_Factory create(
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider) {
    return new FavoritesService_Factory(
        areenaApiServiceProvider, appUiServiceProvider, userUpdateStatesProvider);
  }

  /**
   * Builds the service straight from values the caller already holds, bypassing the stored
   * providers entirely.
   */
  public static FavoritesService newInstance(
      AreenaApiService areenaApiService,
      AppUiService appUiService,
      UserUpdateStates userUpdateStates) {
    return new FavoritesService(areenaApiService, appUiService, userUpdateStates);
  }
}
