/*
 * Yields a Boolean that SharedCommonModule.provideUseTestApis derives from SharedPreferences. The
 * preferences are fetched from their provider on every get call, and the module is called each
 * time, so the flag is recomputed per call and not held here.
 */
package fi.melrivia.areena.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedCommonModule_ProvideUseTestApisFactory implements Factory<Boolean> {
  private final SharedCommonModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedCommonModule_ProvideUseTestApisFactory(
      SharedCommonModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the proxy is autoboxed to Boolean for Factory<Boolean>.
    return provideUseTestApis(module, sharedPreferencesProvider.get());
  }

  public static SharedCommonModule_ProvideUseTestApisFactory create(
      SharedCommonModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedCommonModule_ProvideUseTestApisFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link SharedCommonModule#provideUseTestApis(SharedPreferences)}. */
  public static boolean provideUseTestApis(
      SharedCommonModule instance, SharedPreferences sharedPreferences) {
    // There is no null check, because a primitive boolean result cannot be null.
    return instance.provideUseTestApis(sharedPreferences);
  }
}
