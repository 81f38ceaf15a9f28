/*
 * Creates PicassoAttributesProvider instances for Dagger: get fetches a Context from the provider
 * and passes it to newInstance, which calls the constructor, so each get call builds a new
 * PicassoAttributesProvider around whatever Context the provider returns.
 */
package fi.melrivia.areena.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicassoAttributesProvider_Factory implements Factory<PicassoAttributesProvider> {
    private final Provider<Context> contextProvider;

    public PicassoAttributesProvider_Factory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PicassoAttributesProvider get() {
        return newInstance(this.contextProvider.get());
    }

    public static PicassoAttributesProvider_Factory create(final Provider<Context> contextProvider) {
        return new PicassoAttributesProvider_Factory(contextProvider);
    }

    public static PicassoAttributesProvider newInstance(final Context context) {
        return new PicassoAttributesProvider(context);
    }
}
