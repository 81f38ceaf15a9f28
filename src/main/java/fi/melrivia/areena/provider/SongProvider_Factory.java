/*
 * Creates SongProvider instances for Dagger: get fetches an AreenaApiService from the provider and
 * passes it to newInstance, which calls the constructor, so each get call returns a new
 * SongProvider built around whatever service the provider supplies.
 */
package fi.melrivia.areena.provider;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.service.AreenaApiService;

import javax.inject.Provider;

public final class SongProvider_Factory implements Factory<SongProvider> {
    private final Provider<AreenaApiService> areenaApiServiceProvider;

    public SongProvider_Factory(final Provider<AreenaApiService> areenaApiServiceProvider) {
        this.areenaApiServiceProvider = areenaApiServiceProvider;
    }

    @Override
    public SongProvider get() {
        return newInstance(this.areenaApiServiceProvider.get());
    }

    public static SongProvider_Factory create(final Provider<AreenaApiService> areenaApiServiceProvider) {
        return new SongProvider_Factory(areenaApiServiceProvider);
    }

    public static SongProvider newInstance(final AreenaApiService service) {
        return new SongProvider(service);
    }
}
