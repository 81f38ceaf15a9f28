/*
 * Injects an existing CookieUtilsInfoHolder by calling its setUp method with shared preferences, a
 * source of the application context and an IdProvider. Unlike the other two values, the context is
 * passed as the Provider itself rather than as a resolved Context, so the holder decides when, and
 * how often, to fetch it.
 */
package fi.melrivia.areena.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import fi.melrivia.analytics.IdProvider;

import javax.inject.Provider;

public final class CookieUtilsInfoHolder_MembersInjector implements MembersInjector<CookieUtilsInfoHolder> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<IdProvider> idProvider;

  public CookieUtilsInfoHolder_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> appContextProvider,
      Provider<IdProvider> idProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appContextProvider = appContextProvider;
    this.idProvider = idProvider;
  }

  public static MembersInjector<CookieUtilsInfoHolder> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> appContextProvider,
      Provider<IdProvider> idProvider) {
    return new CookieUtilsInfoHolder_MembersInjector(sharedPreferencesProvider, appContextProvider, idProvider);
  }

  @Override
  public void injectMembers(CookieUtilsInfoHolder instance) {
    // SharedPreferences and IdProvider are resolved here, once per injection, while
    // appContextProvider is forwarded without calling get.
    injectSetUp(instance, sharedPreferencesProvider.get(), appContextProvider, idProvider.get());
  }

  /**
   * The signature mirrors setUp and takes a Provider for the context, so callers must supply a
   * provider rather than a Context.
   */
  public static void injectSetUp(CookieUtilsInfoHolder instance,
      SharedPreferences sharedPreferences, Provider<Context> appContextProvider,
      IdProvider idProvider) {
    instance.setUp(sharedPreferences, appContextProvider, idProvider);
  }
}
