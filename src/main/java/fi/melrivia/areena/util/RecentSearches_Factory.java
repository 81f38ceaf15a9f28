/*
 * Builds RecentSearches objects for Dagger, handing each one a Context taken from the provider
 * when get() runs; newInstance builds one from a Context the caller already has.
 */
package fi.melrivia.areena.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSearches_Factory implements Factory<RecentSearches> {
  private final Provider<Context> contextProvider;

  public RecentSearches_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecentSearches get() {
    // Each call resolves the Context again and constructs a new RecentSearches, so this factory
    // keeps no instance of its own.
    return new RecentSearches(contextProvider.get());
  }

  public static RecentSearches_Factory create(Provider<Context> contextProvider) {
    return new RecentSearches_Factory(contextProvider);
  }

  /** Proxies {@link RecentSearches#RecentSearches(Context)}. */
  public static RecentSearches newInstance(Context context) {
    return new RecentSearches(context);
  }
}
