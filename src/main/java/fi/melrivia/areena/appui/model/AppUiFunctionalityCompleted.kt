package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Appui functionality completed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AppUiFunctionalityCompleted(
    @JsonProperty
    val title: String?,

    @JsonProperty
    val backgroundColor: String?,

    @JsonProperty
    val icon: AppUiIcon?

) : Serializable
