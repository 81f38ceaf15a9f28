/*
 * Builds LogInterceptor instances by resolving a CurrentUser from the held provider and passing it
 * to the constructor. Each get() call resolves the provider again and constructs a new
 * interceptor.
 */
package fi.melrivia.areena.apiservices.interceptor;

import dagger.internal.Factory;

import fi.melrivia.areena.user.CurrentUser;

import javax.inject.Provider;

public final class LogInterceptor_Factory implements Factory<LogInterceptor> {
  private final Provider<CurrentUser> currentUserProvider;

  public LogInterceptor_Factory(Provider<CurrentUser> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public LogInterceptor get() {
    return newInstance(currentUserProvider.get());
  }

  public static LogInterceptor_Factory create(Provider<CurrentUser> currentUserProvider) {
    return new LogInterceptor_Factory(currentUserProvider);
  }

  /**
   * Static route that skips the provider, so a caller can supply a CurrentUser it already holds.
   */
  public static LogInterceptor newInstance(CurrentUser currentUser) {
    return new LogInterceptor(currentUser);
  }
}
