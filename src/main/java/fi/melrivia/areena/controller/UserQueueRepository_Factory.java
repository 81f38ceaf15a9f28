/*
 * Supplies UserQueueRepository instances for Dagger by asking its provider for the AreenaDatabase
 * on every get() and wrapping it in a new repository. No instance is kept here, so two get() calls
 * give two repositories over whatever database the provider returns each time.
 */
package fi.melrivia.areena.controller;

import dagger.internal.Factory;

import fi.melrivia.areena.AreenaDatabase;

import javax.inject.Provider;

public final class UserQueueRepository_Factory implements Factory<UserQueueRepository> {
  private final Provider<AreenaDatabase> areenaDatabaseProvider;

  public UserQueueRepository_Factory(Provider<AreenaDatabase> areenaDatabaseProvider) {
    this.areenaDatabaseProvider = areenaDatabaseProvider;
  }

  @Override
  public UserQueueRepository get() {
    return newInstance(areenaDatabaseProvider.get());
  }

  public static UserQueueRepository_Factory create(
      Provider<AreenaDatabase> areenaDatabaseProvider) {
    return new UserQueueRepository_Factory(areenaDatabaseProvider);
  }

  public static UserQueueRepository newInstance(AreenaDatabase areenaDatabase) {
    return new UserQueueRepository(areenaDatabase);
  }
}
