/*
 * Builds PinpointWrapper objects for Dagger from five dependencies. create() wraps the providers
 * in a new factory. get() resolves each provider once and hands the values to newInstance(), which
 * only calls the PinpointWrapper constructor. Because every get() call ends in a constructor call,
 * each call yields a new PinpointWrapper.
 */
package fi.melrivia.areena.pinpoint;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import fi.melrivia.analytics.IdProvider;
import fi.melrivia.areena.config.LanguageManager;
import fi.melrivia.areena.user.CurrentUser;

import javax.inject.Provider;

/**
 * Dagger factory for PinpointWrapper. It holds providers rather than instances, so no dependency
 * is resolved until get() runs.
 */
public final class PinPointWrapper_Factory implements Factory<PinpointWrapper> {
  private final Provider<Context> appContextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IdProvider> idProvider;

  /**
   * Despite the field's name, it supplies a LanguageManager, which is passed as the constructor's
   * last argument.
   */
  private final Provider<LanguageManager> languageProvider;

  public PinPointWrapper_Factory(Provider<Context> appContextProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<IdProvider> idProvider,
      Provider<LanguageManager> languageProvider) {
    this.appContextProvider = appContextProvider;
    this.currentUserProvider = currentUserProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.idProvider = idProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public PinpointWrapper get() {
    // Providers are resolved left to right in constructor order: context, current user,
    // preferences, id provider, language manager. A provider that throws aborts construction
    // before any wrapper exists.
    return newInstance(appContextProvider.get(), currentUserProvider.get(), sharedPreferencesProvider.get(), idProvider.get(), languageProvider.get());
  }

  public static PinPointWrapper_Factory create(Provider<Context> appContextProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<IdProvider> idProvider,
      Provider<LanguageManager> languageProvider) {
    return new PinPointWrapper_Factory(appContextProvider, currentUserProvider, sharedPreferencesProvider, idProvider, languageProvider);
  }

  /**
   * Static, so a caller that already holds the five values can build a wrapper without any
   * providers.
   */
  public static PinpointWrapper newInstance(Context appContext, CurrentUser currentUser,
      SharedPreferences sharedPreferences, IdProvider idProvider, LanguageManager languageProvider) {
    return new PinpointWrapper(appContext, currentUser, sharedPreferences, idProvider, languageProvider);
  }
}
