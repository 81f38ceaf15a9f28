/*
 * Jackson-mapped cuepoint marking a span within media, with optional localized title. The
 * snake_case JSON keys start_time and end_time map to the camel-case properties, and isIntro and
 * isOutro are derived from kind.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON fields are skipped, and every property defaults to null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Cuepoint(
        val id: String? = null,
        val kind: String? = null,
        @JsonProperty("start_time") val startTime: Long? = null,
        @JsonProperty("end_time") val endTime: Long? = null,
        val title: CuepointTitle? = null
) : Serializable {
    /**
     * The getter annotation keeps this derived flag out of serialized JSON.
     */
    @get:JsonIgnore
    val isIntro: Boolean get() = kind == KIND_INTRO

    @get:JsonIgnore
    val isOutro: Boolean get() = kind == KIND_OUTRO

    companion object {
        const val KIND_INTRO = "intro"
        const val KIND_OUTRO = "outro"

        /**
         * Keeps the input order and any duplicates, and drops cuepoints whose id is null; an empty
         * list yields an empty list.
         */
        fun getIds(cuepoints: List<Cuepoint>): List<String> {
            return cuepoints.mapNotNull { it.id }
        }
    }
}
