package fi.melrivia.areena.util

import android.content.Context
import androidx.preference.PreferenceManager
import java.util.Locale
import timber.log.Timber

object LocaleCorrector {
  val LANGUAGE_CODE_SWEDEN = "sv"
  val LANGUAGE_CODE_FINLAND = "fi"

  /**
   * Returns the user's preferred locale
   * @param context Context
   * @return Preferred user's locale from the preferences or if it is not
   * available then Finnish or Swedish depending on the default language
   */
  fun getPreferredLocale(context: Context): Locale {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    // If the default language is SV, use SV when the user hasn't set preferred locale.
    val defaultLocale = if (LANGUAGE_CODE_SWEDEN == Locale.getDefault().language) LANGUAGE_CODE_SWEDEN else LANGUAGE_CODE_FINLAND
    val languageCode = preferences.getString("pref_key_language", defaultLocale)
    // Builds a language-only locale such as Locale("fi"), with no country.
    return Locale(languageCode!!)

  }

  /**
   * Sets the preferred locale as the default and in the context's configuration.
   * @param context Context
   * @return Context created with the updated configuration
   */
  fun setLocale(context: Context): Context {
    val preferredLocale = getPreferredLocale(context)
    Timber.d("LANG setLocale %s", preferredLocale)
    // Set before the configuration is updated, so Locale.getDefault() matches the resources from
    // here on.
    Locale.setDefault(preferredLocale)
    val resources = context.resources
    val displayMetrics = resources.displayMetrics
    val configuration = resources.configuration
    configuration.setLocale(preferredLocale)
    resources.updateConfiguration(configuration, displayMetrics)
    // Callers must use the returned context. The resources of the passed context are updated too,
    // but only this context is built from the new configuration.
    return context.createConfigurationContext(configuration)
  }
}
