/*
 * Fills the fields of a RequestInterceptorBuilder from seven Dagger providers. injectMembers
 * stores three of them (language, app id and app key) as Provider objects, so those strings are
 * looked up whenever the builder reads them. It resolves the other four (client, application
 * Context, current user and configuration manager) once, at injection time. Each static inject
 * method sets one field and carries the @Named qualifier that tells the String bindings apart.
 */
package fi.melrivia.areena.util;

import android.content.Context;

import dagger.MembersInjector;

import fi.melrivia.areena.user.CurrentUser;

import javax.inject.Named;
import javax.inject.Provider;

public final class RequestInterceptorBuilder_MembersInjector implements MembersInjector<RequestInterceptorBuilder> {
  /**
   * Language, client, app id and app key all have type Provider<String>, so only their position in
   * the constructor keeps them apart; swapping two arguments would still compile and silently mix
   * the values.
   */
  private final Provider<String> languageProvider;

  private final Provider<String> clientProvider;

  private final Provider<String> apiAppIdProvider;

  private final Provider<String> apiAppKeyProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public RequestInterceptorBuilder_MembersInjector(Provider<String> languageProvider, Provider<String> clientProvider, Provider<String> apiAppIdProvider, Provider<String> apiAppKeyProvider, Provider<Context> appContextProvider, Provider<CurrentUser> currentUserProvider, Provider<ConfigurationManager> configurationManagerProvider) {  
    this.languageProvider = languageProvider;
    this.clientProvider = clientProvider;
    this.apiAppIdProvider = apiAppIdProvider;
    this.apiAppKeyProvider = apiAppKeyProvider;
    this.appContextProvider = appContextProvider;
    this.currentUserProvider = currentUserProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static MembersInjector<RequestInterceptorBuilder> create(Provider<String> languageProvider, Provider<String> clientProvider, Provider<String> apiAppIdProvider, Provider<String> apiAppKeyProvider, Provider<Context> appContextProvider, Provider<CurrentUser> currentUserProvider, Provider<ConfigurationManager> configurationManagerProvider) {  
      return new RequestInterceptorBuilder_MembersInjector(languageProvider, clientProvider, apiAppIdProvider, apiAppKeyProvider, appContextProvider, currentUserProvider, configurationManagerProvider);
  }

  @Override
  public void injectMembers(RequestInterceptorBuilder instance) {
    // Stored unresolved, so the builder must call get() to read the language, and each such call
    // goes back to the binding.
    instance.language = languageProvider;
    // Unlike language, the client string is resolved once here and stays fixed for this instance.
    instance.client = clientProvider.get();
    instance.apiAppId = apiAppIdProvider;
    instance.apiAppKey = apiAppKeyProvider;
    instance.appContext = appContextProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
  }

  /**
   * The qualifier matches the language binding; anyone injecting by hand must pass a Provider, not
   * a String.
   */
  @Named("language")
  public static void injectLanguage(RequestInterceptorBuilder instance, Provider<String> language) {
    instance.language = language;
  }

  @Named("client")
  public static void injectClient(RequestInterceptorBuilder instance, String client) {
    instance.client = client;
  }

  @Named("areena_api_app_id")
  public static void injectApiAppId(RequestInterceptorBuilder instance, Provider<String> apiAppId) {
    instance.apiAppId = apiAppId;
  }

  @Named("areena_api_app_key")
  public static void injectApiAppKey(RequestInterceptorBuilder instance, Provider<String> apiAppKey) {
    instance.apiAppKey = apiAppKey;
  }

  /**
   * Takes a Context that is already resolved, matching injectMembers, which calls get() on the
   * context provider.
   */
  public static void injectAppContext(RequestInterceptorBuilder instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectCurrentUser(RequestInterceptorBuilder instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectConfigurationManager(RequestInterceptorBuilder instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
