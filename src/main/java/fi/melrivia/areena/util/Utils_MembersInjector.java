/*
 * Dagger method injector that hands a Utils instance everything it needs through one setUp call.
 * The app info is resolved right away, the shared preferences are wrapped in a Lazy, and the other
 * five dependencies are passed as providers. Utils therefore decides when the context, config,
 * login service, analytics helper and app id string are actually created.
 */
package fi.melrivia.areena.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fi.melrivia.areena.interfaces.IAppInfo;
import fi.melrivia.areena.model.AppConfig;
import fi.melrivia.areena.service.AbstractLoginService;

import javax.inject.Provider;

public final class Utils_MembersInjector implements MembersInjector<Utils> {
  private final Provider<IAppInfo> appInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * A plain String dependency; this class only passes its provider through.
   */
  private final Provider<String> apiAppIdProvider;

  public Utils_MembersInjector(Provider<IAppInfo> appInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> appContextProvider,
      Provider<AppConfig> appConfigProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<String> apiAppIdProvider) {
    this.appInfoProvider = appInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appContextProvider = appContextProvider;
    this.appConfigProvider = appConfigProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.apiAppIdProvider = apiAppIdProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<Utils> create(Provider<IAppInfo> appInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> appContextProvider,
      Provider<AppConfig> appConfigProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<String> apiAppIdProvider) {
    return new Utils_MembersInjector(appInfoProvider, sharedPreferencesProvider, appContextProvider, appConfigProvider, loginServiceProvider, analyticsHelperProvider, apiAppIdProvider);
  }

  @Override
  public void injectMembers(Utils instance) {
    // Arguments must follow setUp's parameter order; the shared preferences Lazy calls its
    // provider on the first get() and then returns that cached instance.
    injectSetUp(instance, appInfoProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), appContextProvider, appConfigProvider, loginServiceProvider, analyticsHelperProvider, apiAppIdProvider);
  }

  public static void injectSetUp(Utils instance, IAppInfo appInfo,
      Lazy<SharedPreferences> sharedPreferences, Provider<Context> appContext,
      Provider<AppConfig> appConfigProvider, Provider<AbstractLoginService> loginService,
      Provider<AnalyticsHelper> analyticsHelper, Provider<String> apiAppId) {
    // setUp receives everything in one call, so Utils can store the providers and Lazy and resolve
    // them later.
    instance.setUp(appInfo, sharedPreferences, appContext, appConfigProvider, loginService, analyticsHelper, apiAppId);
  }
}
