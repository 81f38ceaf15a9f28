/*
 * Sets the context field of a RetryWithDelay from a Dagger Context provider. injectMembers and the
 * static injectContext both write that same field, and only injectMembers resolves the provider
 * itself.
 */
package fi.melrivia.areena.util;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetryWithDelay_MembersInjector implements MembersInjector<RetryWithDelay> {
  private final Provider<Context> contextProvider;

  public RetryWithDelay_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RetryWithDelay> create(Provider<Context> contextProvider) {
    return new RetryWithDelay_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RetryWithDelay instance) {
    // The Context is resolved once per injection and then stays fixed in the instance.
    instance.context = contextProvider.get();
  }

  public static void injectContext(RetryWithDelay instance, Context context) {
    instance.context = context;
  }
}
