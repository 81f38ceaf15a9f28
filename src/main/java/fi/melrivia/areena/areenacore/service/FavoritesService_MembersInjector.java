/*
 * Sets the areenaApiService and appUiService fields of a FavoritesService from Dagger providers.
 * injectMembers takes one value from each provider and assigns it directly, which works only
 * because both fields are visible to this package. The two static methods each set a single field
 * from a value the caller already has.
 */
package fi.melrivia.areena.areenacore.service;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.AreenaApiService;

import javax.inject.Provider;

public final class FavoritesService_MembersInjector implements MembersInjector<FavoritesService> {
    private final Provider<AreenaApiService> areenaApiServiceProvider;

    private final Provider<AppUiService> appUiServiceProvider;

    public FavoritesService_MembersInjector(Provider<AreenaApiService> areenaApiServiceProvider, Provider<AppUiService> appUiServiceProvider) {
        this.areenaApiServiceProvider = areenaApiServiceProvider;
        this.appUiServiceProvider = appUiServiceProvider;
    }

    public static MembersInjector<FavoritesService> create(Provider<AreenaApiService> areenaApiServiceProvider, Provider<AppUiService> appUiServiceProvider) {
        return new FavoritesService_MembersInjector(areenaApiServiceProvider, appUiServiceProvider);
    }

    @Override
    public void injectMembers(FavoritesService instance) {
        // Every call to injectMembers calls get() again on both providers, so whether separate
        // FavoritesService objects share one service depends on what the providers return.
        instance.areenaApiService = areenaApiServiceProvider.get();
        instance.appUiService = appUiServiceProvider.get();
    }

    public static void injectAreenaApiService(FavoritesService instance, AreenaApiService areenaApiService) {
        instance.areenaApiService = areenaApiService;
    }

    public static void injectAppUiService(FavoritesService instance, AppUiService appUiService) {
        instance.appUiService = appUiService;
    }
}
