/*
 * Makes a UserUpdateStates, which needs no dependencies. create hands out one shared factory held
 * in a nested class that the JVM initializes on first use. Each get still builds a new
 * UserUpdateStates.
 */
package fi.melrivia.areena.user;

import dagger.internal.Factory;

public final class UserUpdateStates_Factory implements Factory<UserUpdateStates> {
  @Override
  public UserUpdateStates get() {
    return newInstance();
  }

  public static UserUpdateStates_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserUpdateStates newInstance() {
    return new UserUpdateStates();
  }

  private static final class InstanceHolder {
    private static final UserUpdateStates_Factory INSTANCE = new UserUpdateStates_Factory();
  }
}
