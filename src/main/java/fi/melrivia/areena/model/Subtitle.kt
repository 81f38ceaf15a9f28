/*
 * Describes one subtitle track from JSON by its URI, language code and type, and renders it as a
 * display label. Equality and hashing use only the URI, so two tracks with the same URI but
 * different languages are equal. The companion's predicates match tracks by language and type
 * after normalizing both sides through the same conversions, so codes spelled differently can
 * still match.
 */
package fi.melrivia.areena.model

import android.content.Context
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.yle.webtv.R
import com.google.common.base.Predicate
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.Utils
import java.io.Serializable
import java.util.Locale

@JsonIgnoreProperties(ignoreUnknown = true)
class Subtitle(
    url: String? = null,
    private val lang: String? = null,
    private val type: String? = null
) : Serializable {

    val uri: String? = url

    fun getLang(): String = lang ?: ""

    fun getType(): String = type ?: ""

    fun toLocalizedString(context: Context): String =
        if (lang != null) {
            // Renders the language name in the app's current language, while toString uses the
            // device's default locale.
            Locale(properLangCode).getDisplayLanguage(Locale(AppUtils.instance.languageProvider.languageCode)) + " ($translatedType)"
        } else {
            context.getString(R.string.no_subs)
        }

    override fun equals(other: Any?): Boolean =
        if (other is Subtitle)
            uri == other.uri
        else
            false

    override fun hashCode(): Int = if (uri != null) uri.hashCode() else 0

    override fun toString(): String =
        if (lang != null) {
            Locale(properLangCode).displayLanguage + " (" + translatedType + ")"
        } else {
            Utils.appContext.getString(R.string.no_subs)
        }

    @get:JsonIgnore
    private val translatedType: String?
        get() {
            // Only the two canonical type keys are translated; any other raw type is returned
            // unchanged.
            return if (type == TYPE_TRANSLATION) {
                Utils.appContext.getString(R.string.subtitle_type_translation)
            } else if (type == TYPE_HEARING_IMPAIRED) {
                Utils.appContext.getString(R.string.subtitle_type_hearing_impaired)
            } else {
                type
            }
        }

    // Language code normalized to three characters
    @get:JsonIgnore
    private val properLangCode: String?
        get() = convertLanguageToThreeCharacters(lang)

    companion object {
        const val TYPE_TRANSLATION = "translation"
        const val TYPE_HEARING_IMPAIRED = "hearingimpaired"

        private fun convertToTranslationKey(type: String?): String? {
            // Lowercases before matching and returns unmatched types lowercased, so both sides of
            // a predicate comparison have the same form.
            return when (type?.lowercase()) {
                "kaannos", "oversattning", "kaannostekstitys" -> TYPE_TRANSLATION
                "käännös", "översättning", "käännöstekstitys" -> TYPE_TRANSLATION
                "ohjelmatekstitys", "programtextning" -> TYPE_HEARING_IMPAIRED
                else -> type?.lowercase()
            }
        }

        private fun convertLanguageToThreeCharacters(language: String?): String? =
            language?.lowercase()?.let {
                // A few codes are mapped explicitly; the rest go through Locale's ISO 3 lookup, so
                // "fi" becomes "fin". Codes that the lookup rejects are kept lowercased.
                when (it) {
                    "se" -> "sme"
                    "sw" -> "swe"
                    "fih" -> "fin"
                    "ipk", "svh" -> "swe"
                    else -> try {
                        Locale(it).isO3Language
                    } catch (ignore: Exception) {
                        it
                    }
                }
            }

        // Normalizes both the subtitle's values and the requested ones, and compares them ignoring
        // case. Two nulls compare as equal, because String?.equals treats null against null as
        // true.
        @JvmStatic
        fun predicateWithLangAndType(lang: String?, type: String?) =
            Predicate<Subtitle> { subtitle ->
                convertLanguageToThreeCharacters(subtitle?.getLang()).equals(convertLanguageToThreeCharacters(
                    lang
                ), true) &&
                    convertToTranslationKey(subtitle?.getType()).equals(
                        convertToTranslationKey(type), true
                    )
            }

        // Matches tracks whose URI is null, empty or whitespace only.
        @JvmStatic
        fun predicateWithNoSubtitles() =
            Predicate<Subtitle> { subtitle -> subtitle?.uri.isNullOrBlank() }
    }
}
