package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Source object
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class KalturaSource(val drm: ArrayList<KalturaDRM>?) : Serializable
