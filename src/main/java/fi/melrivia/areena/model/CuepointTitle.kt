/*
 * Serializable pair of fin and swe title strings, read from JSON.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CuepointTitle (
        val fin: String? = null,
        val swe: String? = null
) : Serializable {
    /**
     * Being a plain class, it needs this override to print its fields readably.
     */
    override fun toString(): String {
        return "CuepointTitle(fin=$fin, swe=$swe)"
    }
}
