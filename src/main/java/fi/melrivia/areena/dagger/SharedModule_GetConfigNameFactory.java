/*
 * Supplies a String binding by resolving an ApiUrlConfig and passing it to
 * SharedModule.getConfigName, rejecting a null name.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.config.ApiUrlConfig;

import javax.inject.Provider;

public final class SharedModule_GetConfigNameFactory implements Factory<String> {
  private final SharedModule module;

  private final Provider<ApiUrlConfig> apiUrlConfigProvider;

  public SharedModule_GetConfigNameFactory(
      SharedModule module, Provider<ApiUrlConfig> apiUrlConfigProvider) {
    this.module = module;
    this.apiUrlConfigProvider = apiUrlConfigProvider;
  }

  @Override
  public String get() {
    // The config is handed over exactly as the provider returns it; no null check is applied to
    // the argument, only to the resulting name.
    return getConfigName(module, apiUrlConfigProvider.get());
  }

  public static SharedModule_GetConfigNameFactory create(
      SharedModule module, Provider<ApiUrlConfig> apiUrlConfigProvider) {
    return new SharedModule_GetConfigNameFactory(module, apiUrlConfigProvider);
  }

  public static String getConfigName(SharedModule instance, ApiUrlConfig config) {
    // An empty name passes; only a null name throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getConfigName(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
