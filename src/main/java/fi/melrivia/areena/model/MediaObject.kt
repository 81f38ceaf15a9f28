/*
 * Describes one playable media stream as deserialized by Jackson, with unknown keys ignored. Most
 * properties have private setters, so only drm, playbackContextUrl and url can be reassigned from
 * outside. Helpers marked JsonIgnore derive views of the cuepoints and subtitles without adding
 * properties to the JSON.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import org.joda.time.Duration

@JsonIgnoreProperties(ignoreUnknown = true)
class MediaObject : Serializable {

    var audioBitrateKbps: Int = 0
        private set
    var cuepoints: List<Cuepoint>? = null
        private set
    @field:JsonProperty("DRM")
    var drm: DRM? = null

        set
    var dvrWindow: Duration? = null
        private set
    var formatOf: String? = null
        private set
    var hardsubtitle: Subtitle? = null
        private set
    var height: Int = 0
        private set
    var isMultibitrate: Boolean = false
        private set
    var live: Boolean = false
        private set
    var playbackContextUrl: String? = null
        set
    var protectionType: String? = null
        private set
    var protocol: String? = null
        private set
    var serviceSchedule: List<Program>? = null
        private set
    var subtitles: List<Subtitle>? = null
        private set
    var type: String? = null
        private set
    var url: String? = null
        set
    var width: Int = 0
        private set

    @get:JsonIgnore
    val hasCuepoints: Boolean
        get() = cuepoints?.isNotEmpty() ?: false

    @JsonIgnore
    fun getIntroAndOutroCuepoints(): List<Cuepoint> {
        // Keeps, in list order, the cuepoints that are intro or outro. A null list yields an empty
        // list rather than null.
        return cuepoints?.let { cuepoints ->
            val introAndOutroCuepoints: MutableList<Cuepoint> = mutableListOf()
            for (cuepoint: Cuepoint in cuepoints) {
                if (cuepoint.isIntro || cuepoint.isOutro) {
                    introAndOutroCuepoints.add(cuepoint)
                }
            }
            introAndOutroCuepoints
        } ?: emptyList()
    }

    /**
     * Returns the list of subtitles prepended with an empty "no subtitles" entry
     */
    @JsonIgnore
    fun getSubtitlesIncludingNoSubs(): List<Subtitle> {
        val subs = mutableListOf<Subtitle>()
        subtitles?.let {
            // Only a non-empty list gets the extra leading entry. Null or empty subtitles return
            // an empty list, and a list of two becomes three with the placeholder first.
            if (it.isNotEmpty()) {
                subs.add(Subtitle("", null, null))
                subs.addAll(it)
            }
        }
        return subs
    }

    class DRM internal constructor(
        val drmLicenseUrl: String?,
        val drmScheme: String,
        private val drmLicenseHeaders: HashMap<String, String>

    ) : Serializable {
        /**
         * Returns the same HashMap typed as a read-only Map, not a copy.
         */
        fun getDrmLicenseHeaders(): Map<String, String> = drmLicenseHeaders
    }
}
