/*
 * Serializable image reference made of a mutable id and version.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Image(var id: String?, var version: String?) : Serializable {
    /**
     * Joins id and version with a comma; nulls print as text, so id "a" with no version gives
     * "a,null".
     */
    override fun toString(): String {
        return "$id,$version"
    }
}
