/*
 * Turns a language String into a Locale through SharedCommonModule.provideLocale. The String is
 * read from its provider on every get. When that provider is the language factory in this package,
 * the String has already passed that factory's null check.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class SharedCommonModule_ProvideLocaleFactory implements Factory<Locale> {
  private final SharedCommonModule module;

  private final Provider<String> languageProvider;

  public SharedCommonModule_ProvideLocaleFactory(
      SharedCommonModule module, Provider<String> languageProvider) {
    this.module = module;
    this.languageProvider = languageProvider;
  }

  @Override
  public Locale get() {
    return provideLocale(module, languageProvider.get());
  }

  public static SharedCommonModule_ProvideLocaleFactory create(
      SharedCommonModule module, Provider<String> languageProvider) {
    return new SharedCommonModule_ProvideLocaleFactory(module, languageProvider);
  }

  /** Proxies {@link SharedCommonModule#provideLocale(String)}. */
  public static Locale provideLocale(SharedCommonModule instance, String language) {
    // A null Locale from the module is turned into a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLocale(language));
  }
}
