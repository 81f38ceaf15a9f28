package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Playback context object
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class KalturaPlaybackContextData(val sources: ArrayList<KalturaSource>?) : Serializable
