/*
 * Creates PlayerParamsController instances for Dagger: get fetches a Context from the provider and
 * passes it to newInstance, which calls the constructor, so each get call returns a new controller
 * built with whatever Context the provider supplies.
 */
package fi.melrivia.areena.playerparams;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerParamsController_Factory implements Factory<PlayerParamsController> {
    private final Provider<Context> contextProvider;

    public PlayerParamsController_Factory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PlayerParamsController get() {
        return newInstance(this.contextProvider.get());
    }

    public static PlayerParamsController_Factory create(final Provider<Context> contextProvider) {
        return new PlayerParamsController_Factory(contextProvider);
    }

    public static PlayerParamsController newInstance(final Context context) {
        return new PlayerParamsController(context);
    }
}
