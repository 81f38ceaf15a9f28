/*
 * Gives an OkHttp3ClientFactoryHolder its Context source by calling its setup method with the
 * Provider itself. The holder, not this injector, decides when and whether to obtain a Context.
 */
package fi.melrivia.areena.util;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OkHttp3ClientFactoryHolder_MembersInjector implements MembersInjector<OkHttp3ClientFactoryHolder> {
  private final Provider<Context> contextProvider;

  public OkHttp3ClientFactoryHolder_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<OkHttp3ClientFactoryHolder> create(
      Provider<Context> contextProvider) {
    return new OkHttp3ClientFactoryHolder_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(OkHttp3ClientFactoryHolder instance) {
    // Passes the Provider rather than a resolved Context, so no Context is fetched while injection
    // runs.
    instance.setup(contextProvider);
  }

  public static void injectSetup(
      OkHttp3ClientFactoryHolder instance, Provider<Context> contextProvider) {
    instance.setup(contextProvider);
  }
}
