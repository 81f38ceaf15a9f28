/*
 * Prepares a ShareService with a ContextualService, the API URL configuration, a Context and a
 * language source. injectMembers resolves the first three providers to values and assigns them
 * through static setters. The language Provider itself is passed on unresolved, so no language
 * string is read during injection. Each setter is a plain field assignment.
 */
package fi.melrivia.areena.service;

import android.content.Context;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.config.ApiUrlConfig;

import javax.inject.Provider;

public final class ShareService_MembersInjector implements MembersInjector<ShareService> {
  private final Provider<ContextualService> contextualServiceProvider;

  private final Provider<ApiUrlConfig> apiUrlConfigProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stored like the others, but injectMembers never calls get() on it. It reaches ShareService as
   * a Provider.
   */
  private final Provider<String> languageProvider;

  public ShareService_MembersInjector(Provider<ContextualService> contextualServiceProvider,
      Provider<ApiUrlConfig> apiUrlConfigProvider, Provider<Context> contextProvider,
      Provider<String> languageProvider) {
    this.contextualServiceProvider = contextualServiceProvider;
    this.apiUrlConfigProvider = apiUrlConfigProvider;
    this.contextProvider = contextProvider;
    this.languageProvider = languageProvider;
  }

  public static MembersInjector<ShareService> create(
      Provider<ContextualService> contextualServiceProvider,
      Provider<ApiUrlConfig> apiUrlConfigProvider, Provider<Context> contextProvider,
      Provider<String> languageProvider) {
    return new ShareService_MembersInjector(contextualServiceProvider, apiUrlConfigProvider, contextProvider, languageProvider);
  }

  @Override
  public void injectMembers(ShareService instance) {
    injectContextualService(instance, contextualServiceProvider.get());
    injectApiUrlConfig(instance, apiUrlConfigProvider.get());
    injectContext(instance, contextProvider.get());
    // The Provider object is handed over, not a String. ShareService can call get() later and see
    // whatever the binding supplies at that time, rather than a value fixed at injection.
    injectLanguage(instance, languageProvider);
  }

  public static void injectContextualService(ShareService instance,
      ContextualService contextualService) {
    instance.contextualService = contextualService;
  }

  public static void injectApiUrlConfig(ShareService instance, ApiUrlConfig apiUrlConfig) {
    instance.apiUrlConfig = apiUrlConfig;
  }

  public static void injectContext(ShareService instance, Context context) {
    instance.context = context;
  }

  /**
   * The parameter is Provider<String>, so the language field on ShareService must hold that
   * Provider type, not a plain String.
   */
  public static void injectLanguage(ShareService instance, Provider<String> language) {
    instance.language = language;
  }
}
