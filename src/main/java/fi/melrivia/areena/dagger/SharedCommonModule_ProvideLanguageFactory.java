/*
 * Provides a language String that SharedCommonModule derives from SharedPreferences. Each get call
 * fetches the preferences from their provider and calls the module again, so the value is not held
 * in this class. Both the locale factory and the restriction formatter factory in this package
 * take a String provider for their language parameter.
 */
package fi.melrivia.areena.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedCommonModule_ProvideLanguageFactory implements Factory<String> {
  private final SharedCommonModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedCommonModule_ProvideLanguageFactory(
      SharedCommonModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public String get() {
    // The preferences are read at call time, so a later get can return a different String if the
    // module's result depends on what is stored.
    return provideLanguage(module, sharedPreferencesProvider.get());
  }

  public static SharedCommonModule_ProvideLanguageFactory create(
      SharedCommonModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedCommonModule_ProvideLanguageFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link SharedCommonModule#provideLanguage(SharedPreferences)}. */
  public static String provideLanguage(
      SharedCommonModule instance, SharedPreferences sharedPreferences) {
    // A null String is rejected with a NullPointerException, so anything injected from here is
    // never null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLanguage(sharedPreferences));
  }
}
