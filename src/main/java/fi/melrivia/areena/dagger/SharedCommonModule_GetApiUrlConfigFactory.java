/*
 * Derives the ApiUrlConfig from a ConfigurationManager: get() resolves the manager from its
 * provider and hands it to the module's getApiUrlConfig. The static helper makes the same call
 * with a manager that is already resolved, so callers can skip the factory object.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.config.ApiUrlConfig;
import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

public final class SharedCommonModule_GetApiUrlConfigFactory implements Factory<ApiUrlConfig> {
  private final SharedCommonModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public SharedCommonModule_GetApiUrlConfigFactory(SharedCommonModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ApiUrlConfig get() {
    // The ConfigurationManager is requested from its provider on every call. This class keeps no
    // config between calls.
    return getApiUrlConfig(module, configurationManagerProvider.get());
  }

  public static SharedCommonModule_GetApiUrlConfigFactory create(SharedCommonModule module,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new SharedCommonModule_GetApiUrlConfigFactory(module, configurationManagerProvider);
  }

  public static ApiUrlConfig getApiUrlConfig(SharedCommonModule instance,
      ConfigurationManager configurationManager) {
    // Returned without a null check, so a null from the module is passed on unchanged.
    return instance.getApiUrlConfig(configurationManager);
  }
}
