/*
 * Supplies UserQueueDatabaseRepository objects by passing an AreenaDatabase to the repository's
 * constructor, so the repository gets its database at construction instead of through field
 * injection. get() asks the provider for the database on every call and builds a new repository
 * each time. newInstance does the same with a database the caller already has.
 */
package fi.melrivia.areena.controller;

import dagger.internal.Factory;

import fi.melrivia.areena.AreenaDatabase;

import javax.inject.Provider;

public final class UserQueueDatabaseRepository_Factory implements Factory<UserQueueDatabaseRepository> {
    private final Provider<AreenaDatabase> areenaDatabaseProvider;

    public UserQueueDatabaseRepository_Factory(Provider<AreenaDatabase> areenaDatabaseProvider) {
        this.areenaDatabaseProvider = areenaDatabaseProvider;
    }

    @Override
    public UserQueueDatabaseRepository get() {
        return new UserQueueDatabaseRepository(areenaDatabaseProvider.get());
    }

    public static UserQueueDatabaseRepository_Factory create(Provider<AreenaDatabase> areenaDatabaseProvider) {
        return new UserQueueDatabaseRepository_Factory(areenaDatabaseProvider);
    }

    /**
     * Proxies {@link UserQueueDatabaseRepository#UserQueueDatabaseRepository(AreenaDatabase)}.
     */
    public static UserQueueDatabaseRepository newInstance(AreenaDatabase areenaDatabase) {
        return new UserQueueDatabaseRepository(areenaDatabase);
    }
}
