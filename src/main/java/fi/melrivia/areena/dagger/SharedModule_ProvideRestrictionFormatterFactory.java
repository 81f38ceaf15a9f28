/*
 * Assembles a RestrictionFormatter from three inputs, an ApiUrlConfig, Android Resources and a
 * language String. Each input is pulled from its own provider when get() runs, and all three are
 * passed to SharedModule.provideRestrictionFormatter. A null formatter is rejected with
 * NullPointerException.
 */
package fi.melrivia.areena.dagger;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.config.ApiUrlConfig;
import fi.melrivia.areena.provider.RestrictionFormatter;

import javax.inject.Provider;

public final class SharedModule_ProvideRestrictionFormatterFactory implements Factory<RestrictionFormatter> {
  private final SharedModule module;

  private final Provider<ApiUrlConfig> apiUrlConfigProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<String> languageProvider;

  public SharedModule_ProvideRestrictionFormatterFactory(SharedModule module,
      Provider<ApiUrlConfig> apiUrlConfigProvider, Provider<Resources> resourcesProvider,
      Provider<String> languageProvider) {
    this.module = module;
    this.apiUrlConfigProvider = apiUrlConfigProvider;
    this.resourcesProvider = resourcesProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public RestrictionFormatter get() {
    // The providers are read left to right on every call: API config, then resources, then
    // language. None of the three values is cached, so each formatter reflects the providers'
    // current output.
    return provideRestrictionFormatter(module, apiUrlConfigProvider.get(), resourcesProvider.get(), languageProvider.get());
  }

  public static SharedModule_ProvideRestrictionFormatterFactory create(SharedModule module,
      Provider<ApiUrlConfig> apiUrlConfigProvider, Provider<Resources> resourcesProvider,
      Provider<String> languageProvider) {
    return new SharedModule_ProvideRestrictionFormatterFactory(module, apiUrlConfigProvider, resourcesProvider, languageProvider);
  }

  /**
   * The static form lets a caller holding all three values build the formatter without a factory;
   * the argument order must match the module method's.
   */
  public static RestrictionFormatter provideRestrictionFormatter(SharedModule module,
      ApiUrlConfig apiUrlConfig, Resources resources, String language) {
    return Preconditions.checkNotNull(module.provideRestrictionFormatter(apiUrlConfig, resources, language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
