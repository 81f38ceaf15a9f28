/*
 * Builds ShareService objects from an ApiUrlConfig, a Context and a language string. Unlike the
 * other two arguments, the language is passed on as the Provider itself rather than a resolved
 * value. ShareService therefore receives the provider and decides when, and how often, to call
 * get() on it.
 */
package fi.melrivia.areena.service;

import android.content.Context;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.config.ApiUrlConfig;

import javax.inject.Provider;

public final class ShareService_Factory implements Factory<ShareService> {
  private final Provider<ApiUrlConfig> apiUrlConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<String> languageProvider;

  public ShareService_Factory(Provider<ApiUrlConfig> apiUrlConfigProvider,
      Provider<Context> contextProvider, Provider<String> languageProvider) {
    this.apiUrlConfigProvider = apiUrlConfigProvider;
    this.contextProvider = contextProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public ShareService get() {
    // get() is not called on languageProvider here; the provider object is handed to newInstance
    // as is.
    return newInstance(apiUrlConfigProvider.get(), contextProvider.get(), languageProvider);
  }

  public static ShareService_Factory create(Provider<ApiUrlConfig> apiUrlConfigProvider,
      Provider<Context> contextProvider, Provider<String> languageProvider) {
    return new ShareService_Factory(apiUrlConfigProvider, contextProvider, languageProvider);
  }

  public static ShareService newInstance(ApiUrlConfig apiUrlConfig, Context context,
      Provider<String> language) {
    return new ShareService(apiUrlConfig, context, language);
  }
}
