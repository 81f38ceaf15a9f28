/*
 * Holds location data read from JSON by Jackson; every field is nullable and unknown keys are
 * ignored, so partial responses still deserialize.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class LocationInfo(
    @JsonProperty("country_code")
    val country: String?,

    @JsonProperty
    val continent: String?,

    @JsonProperty("eu")
    val eu: Boolean?,

    @JsonProperty("is_portability_region")
    val portabilityRegion: Boolean?
) : Serializable
