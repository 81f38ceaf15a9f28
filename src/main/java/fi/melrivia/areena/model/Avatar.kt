/*
 * Holds an avatar id and its alt texts keyed by language code.
 */
package fi.melrivia.areena.model

import kotlinx.serialization.Serializable

@Serializable
data class Avatar(val id: String, val altTexts: Map<String, String> = emptyMap()) {
    /**
     * Returns null for a code with no entry; no fallback language is tried.
     */
    fun getAltText(languageCode: String): String? {
        return altTexts[languageCode]
    }
}
