/*
 * Injects a UtilsInfoHolder through a single setUp call that receives nine dependencies in mixed
 * forms. App info, current user and the IdProvider are resolved at injection time.
 * SharedPreferences is wrapped with DoubleCheck.lazy, so it is fetched on first use and then
 * reused. The Context, analytics helper, both API strings and the configuration manager are passed
 * as Provider objects for the holder to resolve later. injectSetUp makes the same call with
 * arguments supplied by the caller.
 */
package fi.melrivia.areena.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fi.melrivia.analytics.IdProvider;
import fi.melrivia.areena.interfaces.IAppInfo;
import fi.melrivia.areena.user.CurrentUser;

import javax.inject.Provider;

public final class UtilsInfoHolder_MembersInjector implements MembersInjector<UtilsInfoHolder> {
  private final Provider<IAppInfo> appInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Both API strings have type Provider<String>, so their position in the constructor and in setUp
   * is what keeps the app id and the app key apart.
   */
  private final Provider<String> areenaApiAppIdProvider;

  private final Provider<String> areenaApiAppKeyProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<IdProvider> idProvider;

  public UtilsInfoHolder_MembersInjector(Provider<IAppInfo> appInfoProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> appContextProvider, Provider<CurrentUser> currentUserProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<String> areenaApiAppIdProvider, Provider<String> areenaApiAppKeyProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<IdProvider> idProvider) {  
    this.appInfoProvider = appInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appContextProvider = appContextProvider;
    this.currentUserProvider = currentUserProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.areenaApiAppIdProvider = areenaApiAppIdProvider;
    this.areenaApiAppKeyProvider = areenaApiAppKeyProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.idProvider = idProvider;
  }

  public static MembersInjector<UtilsInfoHolder> create(Provider<IAppInfo> appInfoProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> appContextProvider, Provider<CurrentUser> currentUserProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<String> areenaApiAppIdProvider, Provider<String> areenaApiAppKeyProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<IdProvider> idProvider) {  
      return new UtilsInfoHolder_MembersInjector(appInfoProvider, sharedPreferencesProvider, appContextProvider, currentUserProvider, analyticsHelperProvider, areenaApiAppIdProvider, areenaApiAppKeyProvider, configurationManagerProvider, idProvider);
  }

  @Override
  public void injectMembers(UtilsInfoHolder instance) {
    // Arguments must follow setUp's parameter order. The Lazy that DoubleCheck.lazy returns calls
    // the SharedPreferences provider at most once, on its first get(), and returns that same
    // result afterwards.
    instance.setUp(appInfoProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), appContextProvider, currentUserProvider.get(), analyticsHelperProvider, areenaApiAppIdProvider, areenaApiAppKeyProvider, configurationManagerProvider, idProvider.get());
  }

  /**
   * Already takes SharedPreferences as a Lazy, so a caller must wrap it itself, as injectMembers
   * does.
   */
  public static void injectSetUp(UtilsInfoHolder instance, IAppInfo appInfo, Lazy<SharedPreferences> sharedPreferences, Provider<Context> appContextProvider, CurrentUser currentUser, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<String> areenaApiAppId, Provider<String> areenaApiAppKey, Provider<ConfigurationManager> configurationManager, IdProvider idProvider) {
    instance.setUp(appInfo, sharedPreferences, appContextProvider, currentUser, analyticsHelperProvider, areenaApiAppId, areenaApiAppKey, configurationManager, idProvider);
  }
}
