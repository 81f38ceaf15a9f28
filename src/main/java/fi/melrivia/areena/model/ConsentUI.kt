/*
 * Maps a consent UI JSON response into nested immutable data classes: the top level holds a
 * version, the supported languages and a map of LocalizedContent, and each LocalizedContent nests
 * the language dialog, info and consent texts. Every class ignores unknown JSON properties, so
 * extra fields in the response do not fail deserialization.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Models for the consent UI response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConsentUI(
    val consentVersion: Int,
    val supportedLanguages: List<String>,
    val localizations: Map<String, LocalizedContent>
) {
    /**
     * The complete set of texts for one entry of the outer localizations map, found by that map's
     * string key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class LocalizedContent(
        val languageSelectDialog: LanguageInfo,
        val info: Info,
        val consents: Consents
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class LanguageInfo(
        val title: String,
        val label: String
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Info(
        val header: String,
        val body: String,
        val bodyShort: String,
        val link: String,
        val cookieInfoLink: String
    )

    /**
     * The accept button texts, plus the nested texts for the minimal and customize views.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Consents(
        val acceptAll: String,
        val acceptAllCookies: String,
        val acceptNecessary: String,
        val minimal: Minimal,
        val customize: Customize
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Minimal(
        val header: String,
        val customize: String
    )

    /**
     * labels maps a string key to the texts for one item in the customize view.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Customize(
        val header: String,
        val backToStart: String,
        val acceptSelected: String,
        val labels: Map<String, LabelInfo>
    )

    /**
     * Keeps separate more-info and less-info label texts alongside the body text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class LabelInfo(
        val label: String,
        val body: String,
        val moreInfoLabel: String,
        val lessInfoLabel: String
    )
}
