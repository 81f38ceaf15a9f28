/*
 * Builds a CurrentUser for Dagger's Factory contract. Each get takes a fresh UserManager from the
 * provider and hands it to newInstance, which always passes null as the second constructor
 * argument. newInstance can also be called directly without a provider.
 */
package fi.melrivia.areena.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUser_Factory implements Factory<CurrentUser> {
  private final Provider<UserManager> userManagerProvider;

  public CurrentUser_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CurrentUser get() {
    return newInstance(userManagerProvider.get());
  }

  public static CurrentUser_Factory create(Provider<UserManager> userManagerProvider) {
    return new CurrentUser_Factory(userManagerProvider);
  }

  public static CurrentUser newInstance(UserManager userManager) {
    return new CurrentUser(userManager, null);
  }
}
