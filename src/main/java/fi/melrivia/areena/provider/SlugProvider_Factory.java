/*
 * Creates SlugProvider instances for Dagger: get fetches an AreenaApiService from the provider and
 * passes it to newInstance, which calls the constructor, so each get call returns a new
 * SlugProvider with empty caches.
 */
package fi.melrivia.areena.provider;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.service.AreenaApiService;

import javax.inject.Provider;

public final class SlugProvider_Factory implements Factory<SlugProvider> {
    private final Provider<AreenaApiService> areenaApiServiceProvider;

    public SlugProvider_Factory(final Provider<AreenaApiService> areenaApiServiceProvider) {
        this.areenaApiServiceProvider = areenaApiServiceProvider;
    }

    @Override
    public SlugProvider get() {
        return newInstance(this.areenaApiServiceProvider.get());
    }

    public static SlugProvider_Factory create(final Provider<AreenaApiService> areenaApiServiceProvider) {
        return new SlugProvider_Factory(areenaApiServiceProvider);
    }

    public static SlugProvider newInstance(final AreenaApiService service) {
        return new SlugProvider(service);
    }
}
