/*
 * A series reference read from JSON, with a nullable id and type; unknown keys are skipped.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Series(
    @JsonProperty
    val id: String?,
    @JsonProperty val type: String?
) : Serializable {

}
