package fi.melrivia.areena.config

import android.content.SharedPreferences
import com.yle.webtv.R
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.util.Locale

/**
 * Handle user language selection:
 * - by default, select from locale
 * - reactive change updates
 */
class LanguageManager(val sharedPreferences: SharedPreferences) {
    //reactive property for change handling
    val language = MutableStateFlow(LanguageCode(resolveLanguage()))

    /**
     * Reflects the reactive value, which is set from resolveLanguage when the manager is
     * constructed.
     */
    val languageCode: String
        get() = language.value.code

    /**
     * Runs after the language property initialiser above. Moving that property below this block
     * would leave it unset when languageCode is read here.
     */
    init {
        Timber.d("language=$languageCode")
    }

    /**
     * Resolve language from stored preference or default to locale if supported
     */
    private fun resolveLanguage(): String =
        sharedPreferences.getString("pref_key_language",null)
            ?.let { code -> if(SUPPORTED_LANGUAGES.any { it.code == code }) code else null }
            ?: if(Locale.getDefault().language == "sv") "sv" else "fi"

    /**
     * @return true if language has changed
     */
    fun updateLanguage(): Boolean {
        // An unsupported stored code such as "de" is ignored and the locale decides: sv for a
        // Swedish locale, fi for any other.
        val newLanguage = resolveLanguage()
        val currentLanguage = languageCode
        val changed = currentLanguage != newLanguage
        if(changed) {
            Timber.i("changing language from $currentLanguage to $newLanguage")
            // Only an actual change is written to the reactive value.
            language.value = LanguageCode(newLanguage)
        } else {
            Timber.i("retain language $currentLanguage")
        }
        return changed
    }

    companion object {
        /**
         * A stored preference is accepted only if its code is listed here. DESCRIPTIONS maps the
         * same two codes to their description strings.
         */
        val SUPPORTED_LANGUAGES: List<LanguageCode>  = listOf(LanguageCode("fi"), LanguageCode("sv"))
        val DESCRIPTIONS = mapOf(
            LanguageCode("fi") to R.string.language_fi_description,
            LanguageCode("sv") to R.string.language_sv_description
        )
    }
}
