/*
 * Holds a JSON-bound id and key; outside this module they can only be read.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class PersistentState : Serializable {

    @JsonProperty
    var id: String? = null
        internal set

    @JsonProperty
    var key: String? = null
        internal set
}
