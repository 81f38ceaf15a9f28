/*
 * Display label that Jackson fills through the no-argument constructor, or that code builds from a
 * type and raw text. In Kotlin only type and raw can be reassigned.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Label() : Serializable {

    constructor(type: String, raw: String) : this() {
        this.type = type
        this.raw = raw
    }

    @JsonProperty
    val backgroundColor: String? = null

    @JsonProperty
    val color: String? = null

    @JsonProperty
    val formatted: String? = null

    @JsonProperty
    val icon: AppUiIcon? = null

    @JsonProperty
    val pointer: AppUiPointer? = null

    @JsonProperty
    val priority: Int? = null

    @JsonProperty
    val rawType: String? = null

    @JsonProperty
    var type: String? = null

    @JsonProperty
    var raw: String? = null

    override fun toString(): String {
        // An unset label prints "null:null".
        return "$type:$raw"
    }
}
