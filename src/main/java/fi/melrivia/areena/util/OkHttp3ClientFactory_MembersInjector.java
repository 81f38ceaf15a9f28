/*
 * Dagger method injector for OkHttp3ClientFactory that calls its setup method with the Context
 * provider.
 */
package fi.melrivia.areena.util;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OkHttp3ClientFactory_MembersInjector implements MembersInjector<OkHttp3ClientFactory> {
  private final Provider<Context> contextProvider;

  public OkHttp3ClientFactory_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<OkHttp3ClientFactory> create(
      Provider<Context> contextProvider) {
    return new OkHttp3ClientFactory_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(OkHttp3ClientFactory instance) {
    // Passes the provider unresolved, so the Context is obtained only when setup or later code
    // calls get().
    injectSetup(instance, contextProvider);
  }

  public static void injectSetup(OkHttp3ClientFactory instance, Provider<Context> context) {
    instance.setup(context);
  }
}
