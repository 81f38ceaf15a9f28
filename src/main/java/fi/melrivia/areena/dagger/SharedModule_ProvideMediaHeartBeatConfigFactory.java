/*
 * Builds a MediaHeartbeatConfig from the IAppInfo given by its provider, through
 * SharedModule.provideMediaHeartBeatConfig, and throws NullPointerException if no config comes
 * back.
 */
package fi.melrivia.areena.dagger;

import com.adobe.primetime.va.simple.MediaHeartbeatConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.interfaces.IAppInfo;

import javax.inject.Provider;

public final class SharedModule_ProvideMediaHeartBeatConfigFactory implements Factory<MediaHeartbeatConfig> {
  private final SharedModule module;

  private final Provider<IAppInfo> appInfoProvider;

  public SharedModule_ProvideMediaHeartBeatConfigFactory(SharedModule module,
      Provider<IAppInfo> appInfoProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public MediaHeartbeatConfig get() {
    // IAppInfo is resolved per call, so each config is built from whatever app info the provider
    // gives at that moment.
    return provideMediaHeartBeatConfig(module, appInfoProvider.get());
  }

  public static SharedModule_ProvideMediaHeartBeatConfigFactory create(SharedModule module,
      Provider<IAppInfo> appInfoProvider) {
    return new SharedModule_ProvideMediaHeartBeatConfigFactory(module, appInfoProvider);
  }

  /**
   * The static form serves callers that already hold an IAppInfo and applies the same null check.
   */
  public static MediaHeartbeatConfig provideMediaHeartBeatConfig(SharedModule module,
      IAppInfo appInfo) {
    return Preconditions.checkNotNull(module.provideMediaHeartBeatConfig(appInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
