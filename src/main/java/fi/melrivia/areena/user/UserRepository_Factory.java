/*
 * Builds a UserRepository for Dagger's Factory contract from a PreferencesProvider. create stores
 * the provider without calling it. get reads the provider only when asked, so the preferences
 * object is resolved at each get rather than when the factory is made.
 */
package fi.melrivia.areena.user;

import dagger.internal.Factory;

import fi.melrivia.areena.preferences.PreferencesProvider;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<PreferencesProvider> preferencesManagerProvider;

  public UserRepository_Factory(Provider<PreferencesProvider> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UserRepository get() {
    // A new UserRepository is made on every call; nothing is cached here.
    return newInstance(preferencesManagerProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<PreferencesProvider> preferencesManagerProvider) {
    return new UserRepository_Factory(preferencesManagerProvider);
  }

  public static UserRepository newInstance(PreferencesProvider preferencesManager) {
    return new UserRepository(preferencesManager);
  }
}
