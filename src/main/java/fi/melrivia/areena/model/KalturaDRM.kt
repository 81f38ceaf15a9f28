package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * DRM data object.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class KalturaDRM(
        val scheme: String?,
        val licenseURL: String?) : Serializable
