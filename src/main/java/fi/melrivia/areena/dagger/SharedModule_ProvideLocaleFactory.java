/*
 * Turns a language String from its provider into a java.util.Locale through
 * SharedModule.provideLocale, rejecting a null Locale with NullPointerException.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class SharedModule_ProvideLocaleFactory implements Factory<Locale> {
  private final SharedModule module;

  /**
   * This is a provider of a plain String; which String binding it carries is set where create is
   * called, not here.
   */
  private final Provider<String> languageProvider;

  public SharedModule_ProvideLocaleFactory(SharedModule module,
      Provider<String> languageProvider) {
    this.module = module;
    this.languageProvider = languageProvider;
  }

  @Override
  public Locale get() {
    // The language is read anew on each call, so the Locale follows the provider's current value.
    return provideLocale(module, languageProvider.get());
  }

  public static SharedModule_ProvideLocaleFactory create(SharedModule module,
      Provider<String> languageProvider) {
    return new SharedModule_ProvideLocaleFactory(module, languageProvider);
  }

  public static Locale provideLocale(SharedModule module, String language) {
    return Preconditions.checkNotNull(module.provideLocale(language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
