/*
 * Holds a time value from JSON in raw and preformatted string forms.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Time(
    val raw: String? = null,
    val formatted: String? = null
) : Serializable
