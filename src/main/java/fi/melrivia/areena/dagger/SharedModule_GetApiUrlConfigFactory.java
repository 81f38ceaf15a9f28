/*
 * Supplies ApiUrlConfig straight from SharedModule.getApiUrlConfig, allowing null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.config.ApiUrlConfig;

import javax.annotation.Nullable;

public final class SharedModule_GetApiUrlConfigFactory implements Factory<ApiUrlConfig> {
  private final SharedModule module;

  public SharedModule_GetApiUrlConfigFactory(SharedModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public ApiUrlConfig get() {
    return getApiUrlConfig(module);
  }

  public static SharedModule_GetApiUrlConfigFactory create(SharedModule module) {
    return new SharedModule_GetApiUrlConfigFactory(module);
  }

  @Nullable
  public static ApiUrlConfig getApiUrlConfig(SharedModule instance) {
    // A null from the module is returned as is to the caller.
    return instance.getApiUrlConfig();
  }
}
