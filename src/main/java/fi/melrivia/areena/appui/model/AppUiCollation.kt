/*
 * Jackson-bound holder of a collation title and string parameters, with setters private to the
 * class and unknown JSON fields ignored.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiCollation : Serializable {
    @JsonProperty
    var title: String? = null
        private set

    @JsonProperty
    var parameters: Map<String, String>? = null
        private set

    override fun toString(): String {
        return "AppUiCollation{" +
            "title=" + title +
            ", parameters=" + parameters +
            '}'
    }
}
