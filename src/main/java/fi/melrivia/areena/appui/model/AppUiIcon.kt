package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Icon with version.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AppUiIcon
    (
    val id: String? = null,
    val version: String? = null
) : Serializable
