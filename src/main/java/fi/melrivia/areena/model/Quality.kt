/*
 * Quality option described by index, bitrate and label, each with a default.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class Quality(
    val index: Int = 0,
    val bitrate: Int = 0,
    val stringValue: String = ""
)
