package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Setters are private and never called inside the class, so values come only from JSON. Absent
 * fields stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiBadge : Serializable {
    /**
     * A number badge.
     *
     * Unformatted.
     */
    @JsonProperty
    var raw: Int? = null
        private set

    /**
     * A number badge.
     *
     * A formatted counter as a string to be used in the app.
     */
    @JsonProperty
    var formatted: String? = null
        private set

    /**
     * Determine badge type.
     */
    @JsonProperty
    var type: String? = null
        private set

    override fun toString(): String {
        return "AppUiBadge(raw=$raw, formatted=$formatted, type=$type)"
    }
}
