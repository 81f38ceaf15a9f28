/*
 * Serializable subtitle track record read by Jackson, ignoring unknown JSON fields; trackIndex is
 * non-null.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ActiveSubtitle(val type: String?, val language: String?, val trackKey: String?, val trackIndex: Int): Serializable {
}
