/*
 * Builds a MediaHeartbeatConfig through SharedCommonModule.provideMediaHeartBeatConfig from an
 * IAppInfo. The IAppInfo is pulled from its provider only when get runs. Each get call produces
 * whatever the module returns at that moment, because this class caches nothing.
 */
package fi.melrivia.areena.dagger;

import com.adobe.primetime.va.simple.MediaHeartbeatConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.interfaces.IAppInfo;

import javax.inject.Provider;

public final class SharedCommonModule_ProvideMediaHeartBeatConfigFactory
    implements Factory<MediaHeartbeatConfig> {
  private final SharedCommonModule module;

  private final Provider<IAppInfo> appInfoProvider;

  public SharedCommonModule_ProvideMediaHeartBeatConfigFactory(
      SharedCommonModule module, Provider<IAppInfo> appInfoProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public MediaHeartbeatConfig get() {
    // The app info is resolved at call time, not at construction, so the config reflects what the
    // IAppInfo provider returns on this call.
    return provideMediaHeartBeatConfig(module, appInfoProvider.get());
  }

  public static SharedCommonModule_ProvideMediaHeartBeatConfigFactory create(
      SharedCommonModule module, Provider<IAppInfo> appInfoProvider) {
    return new SharedCommonModule_ProvideMediaHeartBeatConfigFactory(module, appInfoProvider);
  }

  /** Proxies {@link SharedCommonModule#provideMediaHeartBeatConfig(IAppInfo)}. */
  public static MediaHeartbeatConfig provideMediaHeartBeatConfig(
      SharedCommonModule instance, IAppInfo appInfo) {
    // A null config from the module becomes a NullPointerException here rather than reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMediaHeartBeatConfig(appInfo));
  }
}
