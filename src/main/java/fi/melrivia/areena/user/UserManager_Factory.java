/*
 * Builds a UserManager for Dagger's Factory contract from a UserUpdateStates and a UserRepository.
 * create only wraps the two providers. get asks each provider at call time and passes the results
 * in constructor order to newInstance, which can also be called directly.
 */
package fi.melrivia.areena.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserManager_Factory(Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserManager get() {
    // Each call builds a new UserManager. Whether its two arguments are shared across calls
    // depends only on what the providers return.
    return newInstance(userUpdateStatesProvider.get(), userRepositoryProvider.get());
  }

  public static UserManager_Factory create(Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserManager_Factory(userUpdateStatesProvider, userRepositoryProvider);
  }

  public static UserManager newInstance(UserUpdateStates userUpdateStates,
      UserRepository userRepository) {
    return new UserManager(userUpdateStates, userRepository);
  }
}
