/*
 * Pairs an optional UI configuration with a language code, both defaulting to null, serializable
 * through both kotlinx and Java serialization.
 */
package fi.melrivia.areena.model

import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.config.LanguageCode
import kotlinx.serialization.Serializable

@Serializable
data class AutoAppConfig(
    val appUiConfigAuto: AppUiConfig? = null,
    val languageUsed: LanguageCode? = null
) : java.io.Serializable
