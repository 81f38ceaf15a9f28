/*
 * Builds fully injected SettingsFragment instances from nine providers captured at construction.
 * Each get() call queries every provider once and pushes the values into a new fragment through
 * the members injector, not through a constructor. Six of the providers share the String type, so
 * the compiler cannot catch a swap between them. Their position in the constructor and in create()
 * alone decides which value lands in which field. newInstance() skips injection entirely.
 */
package fi.melrivia.areena.settings;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import fi.melrivia.areena.interfaces.IAppInfo;
import fi.melrivia.areena.service.AbstractLoginService;

import javax.inject.Provider;

public final class SettingsFragment_Factory implements Factory<SettingsFragment> {
  private final Provider<String> akamaiViewerIdProvider;

  private final Provider<String> versionStringProvider;

  private final Provider<String> manufacturerProvider;

  private final Provider<String> modelProvider;

  private final Provider<String> releaseVersionProvider;

  private final Provider<String> configNameProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<IAppInfo> appInfoProvider;

  /**
   * Stores the providers without calling any of them, so a provider that fails surfaces only on
   * the first get().
   */
  public SettingsFragment_Factory(Provider<String> akamaiViewerIdProvider,
      Provider<String> versionStringProvider, Provider<String> manufacturerProvider,
      Provider<String> modelProvider, Provider<String> releaseVersionProvider,
      Provider<String> configNameProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AbstractLoginService> loginServiceProvider, Provider<IAppInfo> appInfoProvider) {
    this.akamaiViewerIdProvider = akamaiViewerIdProvider;
    this.versionStringProvider = versionStringProvider;
    this.manufacturerProvider = manufacturerProvider;
    this.modelProvider = modelProvider;
    this.releaseVersionProvider = releaseVersionProvider;
    this.configNameProvider = configNameProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.appInfoProvider = appInfoProvider;
  }

  /**
   * Each call makes a new fragment and calls every provider's get() again, so an unscoped provider
   * hands each fragment its own value. Injection runs in declaration order, and the instance is
   * returned only after the app info is set.
   */
  @Override
  public SettingsFragment get() {
    SettingsFragment instance = new SettingsFragment();
    SettingsFragment_MembersInjector.injectAkamaiViewerId(instance, akamaiViewerIdProvider.get());
    SettingsFragment_MembersInjector.injectVersionString(instance, versionStringProvider.get());
    SettingsFragment_MembersInjector.injectManufacturer(instance, manufacturerProvider.get());
    SettingsFragment_MembersInjector.injectModel(instance, modelProvider.get());
    SettingsFragment_MembersInjector.injectReleaseVersion(instance, releaseVersionProvider.get());
    SettingsFragment_MembersInjector.injectConfigName(instance, configNameProvider.get());
    SettingsFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    SettingsFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    SettingsFragment_MembersInjector.injectAppInfo(instance, appInfoProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is queried until get() is called on the returned factory.
   */
  public static SettingsFragment_Factory create(Provider<String> akamaiViewerIdProvider,
      Provider<String> versionStringProvider, Provider<String> manufacturerProvider,
      Provider<String> modelProvider, Provider<String> releaseVersionProvider,
      Provider<String> configNameProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AbstractLoginService> loginServiceProvider, Provider<IAppInfo> appInfoProvider) {
    return new SettingsFragment_Factory(akamaiViewerIdProvider, versionStringProvider, manufacturerProvider, modelProvider, releaseVersionProvider, configNameProvider, sharedPreferencesProvider, loginServiceProvider, appInfoProvider);
  }

  /**
   * Returns a fragment with none of the nine injected fields set; each keeps its default until it
   * is assigned elsewhere.
   */
  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }
}
