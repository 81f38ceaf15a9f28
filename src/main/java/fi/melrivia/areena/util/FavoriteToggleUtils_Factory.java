/*
 * Creates FavoriteToggleUtils from a login service, a favorites service and the current user. Each
 * get call resolves all three providers and passes the values to the constructor in that order. A
 * new instance is returned every time, while whether the services are shared depends on how their
 * providers are scoped.
 */
package fi.melrivia.areena.util;

import dagger.internal.Factory;

import fi.melrivia.areena.areenacore.service.FavoritesService;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;

import javax.inject.Provider;

public final class FavoriteToggleUtils_Factory implements Factory<FavoriteToggleUtils> {
  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public FavoriteToggleUtils_Factory(Provider<AbstractLoginService> loginServiceProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public FavoriteToggleUtils get() {
    // Providers are read in argument order: login service, favorites service, then current user. A
    // provider that throws stops construction before the constructor runs.
    return newInstance(loginServiceProvider.get(), favoritesServiceProvider.get(), currentUserProvider.get());
  }

  public static FavoriteToggleUtils_Factory create(
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new FavoriteToggleUtils_Factory(loginServiceProvider, favoritesServiceProvider, currentUserProvider);
  }

  /**
   * Static entry point that skips the providers, so the three values can be combined into an
   * instance directly.
   */
  public static FavoriteToggleUtils newInstance(AbstractLoginService loginService,
      FavoritesService favoritesService, CurrentUser currentUser) {
    return new FavoriteToggleUtils(loginService, favoritesService, currentUser);
  }
}
