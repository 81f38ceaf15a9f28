/*
 * Builds a RestrictionFormatter from three inputs, an ApiUrlConfig, the Android Resources and a
 * language String, through SharedCommonModule.provideRestrictionFormatter. The constructor and
 * create only keep the providers. Each get call reads all three providers and then calls the
 * module, so a new formatter comes from whatever the providers return at that time. Nothing is
 * cached here.
 */
package fi.melrivia.areena.dagger;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.config.ApiUrlConfig;
import fi.melrivia.areena.provider.RestrictionFormatter;

import javax.inject.Provider;

public final class SharedCommonModule_ProvideRestrictionFormatterFactory
    implements Factory<RestrictionFormatter> {
  private final SharedCommonModule module;

  private final Provider<ApiUrlConfig> apiUrlConfigProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Any Provider<String> can fill this slot; which String binding is used is decided where create
   * or the constructor is called.
   */
  private final Provider<String> languageProvider;

  public SharedCommonModule_ProvideRestrictionFormatterFactory(
      SharedCommonModule module,
      Provider<ApiUrlConfig> apiUrlConfigProvider,
      Provider<Resources> resourcesProvider,
      Provider<String> languageProvider) {
    this.module = module;
    this.apiUrlConfigProvider = apiUrlConfigProvider;
    this.resourcesProvider = resourcesProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public RestrictionFormatter get() {
    // Arguments are evaluated left to right, so the providers are read in this order:
    // ApiUrlConfig, Resources, language. If any of them throws, the module method is not called.
    return provideRestrictionFormatter(
        module, apiUrlConfigProvider.get(), resourcesProvider.get(), languageProvider.get());
  }

  public static SharedCommonModule_ProvideRestrictionFormatterFactory create(
      SharedCommonModule module,
      Provider<ApiUrlConfig> apiUrlConfigProvider,
      Provider<Resources> resourcesProvider,
      Provider<String> languageProvider) {
    return new SharedCommonModule_ProvideRestrictionFormatterFactory(
        module, apiUrlConfigProvider, resourcesProvider, languageProvider);
  }

  /** Proxies {@link SharedCommonModule#provideRestrictionFormatter(ApiUrlConfig, Resources, String)}. */
  public static RestrictionFormatter provideRestrictionFormatter(
      SharedCommonModule instance,
      ApiUrlConfig apiUrlConfig,
      Resources resources,
      String language) {
    // A null formatter from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRestrictionFormatter(apiUrlConfig, resources, language));
  }
}
