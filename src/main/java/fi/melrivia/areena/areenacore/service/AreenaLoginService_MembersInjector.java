/*
 * Dagger members injector that fills the nine injectable fields of an AreenaLoginService that
 * already exists. The constructor stores one provider per dependency. injectMembers then asks each
 * provider for a value and passes it to the matching static inject method, which assigns the field
 * directly.
 */
package fi.melrivia.areena.areenacore.service;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.apiservices.service.LoginApiService;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.user.UserManager;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AreenaLoginService_MembersInjector
    implements MembersInjector<AreenaLoginService> {
  /**
   * Providers are held instead of values, so each injectMembers call fetches from them anew;
   * whether that gives the same object depends on how each binding is scoped.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LoginApiService> loginApiServiceProvider;

  private final Provider<AreenaApiService> areenaApiServiceProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Parameter order matches create and the field list; every provider has a distinct type
   * argument, so swapped arguments fail to compile.
   */
  public AreenaLoginService_MembersInjector(
      Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LoginApiService> loginApiServiceProvider,
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<UserManager> userManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appContextProvider = appContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.areenaApiServiceProvider = areenaApiServiceProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static factory used in place of the constructor; it exposes only the MembersInjector interface
   * type.
   */
  public static MembersInjector<AreenaLoginService> create(
      Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LoginApiService> loginApiServiceProvider,
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<UserManager> userManagerProvider) {
    return new AreenaLoginService_MembersInjector(
        busProvider,
        analyticsHelperProvider,
        appContextProvider,
        sharedPreferencesProvider,
        loginApiServiceProvider,
        areenaApiServiceProvider,
        appUiServiceProvider,
        historyServiceProvider,
        userManagerProvider);
  }

  @Override
  public void injectMembers(AreenaLoginService instance) {
    injectBus(instance, busProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectLoginApiService(instance, loginApiServiceProvider.get());
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectHistoryService(instance, historyServiceProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Assigns the field directly, so AreenaLoginService must keep bus visible to this package; a
   * null instance throws NullPointerException.
   */
  public static void injectBus(AreenaLoginService instance, RxBus bus) {
    instance.bus = bus;
  }

  /**
   * Like every inject method here, this is a plain assignment with no null check, so a null helper
   * is stored as is.
   */
  public static void injectAnalyticsHelper(
      AreenaLoginService instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectAppContext(AreenaLoginService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectSharedPreferences(
      AreenaLoginService instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Each static injector can be called on its own to set one field without touching the rest.
   */
  public static void injectLoginApiService(
      AreenaLoginService instance, LoginApiService loginApiService) {
    instance.loginApiService = loginApiService;
  }

  public static void injectAreenaApiService(
      AreenaLoginService instance, AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }

  public static void injectAppUiService(
      AreenaLoginService instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectHistoryService(
      AreenaLoginService instance, HistoryService historyService) {
    instance.historyService = historyService;
  }

  /**
   * injectMembers assigns the user manager last, after the API, APPUI and history services are
   * already in place.
   */
  public static void injectUserManager(AreenaLoginService instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
