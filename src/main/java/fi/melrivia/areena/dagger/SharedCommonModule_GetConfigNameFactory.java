/*
 * Exposes a configuration name String taken from an ApiUrlConfig. get() resolves the config from
 * its provider, asks the module for its name, and rejects a null result.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.config.ApiUrlConfig;

import javax.inject.Provider;

public final class SharedCommonModule_GetConfigNameFactory implements Factory<String> {
  private final SharedCommonModule module;

  private final Provider<ApiUrlConfig> apiUrlConfigProvider;

  public SharedCommonModule_GetConfigNameFactory(SharedCommonModule module,
      Provider<ApiUrlConfig> apiUrlConfigProvider) {
    this.module = module;
    this.apiUrlConfigProvider = apiUrlConfigProvider;
  }

  @Override
  public String get() {
    // Each call asks the ApiUrlConfig provider again before the name is read, so nothing is
    // remembered between calls.
    return getConfigName(module, apiUrlConfigProvider.get());
  }

  public static SharedCommonModule_GetConfigNameFactory create(SharedCommonModule module,
      Provider<ApiUrlConfig> apiUrlConfigProvider) {
    return new SharedCommonModule_GetConfigNameFactory(module, apiUrlConfigProvider);
  }

  public static String getConfigName(SharedCommonModule instance, ApiUrlConfig apiUrlConfig) {
    // A null name throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getConfigName(apiUrlConfig));
  }
}
