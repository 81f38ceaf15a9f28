package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Custom header of a view; the toolbar shows its title in place of the view's own.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Header : Serializable {
    @JsonProperty
    var title: String? = null
}
