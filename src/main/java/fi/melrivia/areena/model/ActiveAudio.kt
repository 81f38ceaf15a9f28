/*
 * Holds an audio track's details as a serializable value that Jackson reads from JSON, skipping
 * unknown fields, and turns the optional language and type into analytics labels.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ActiveAudio(
        val format: String?,
        val trackIndex: Int?,
        val trackKey: String?,
        val language: String?,
        val type: String?): Serializable {

    /**
     * A null language or type just leaves out its key, so the map may be empty.
     */
    fun getAnalyticsLabels(): Map<String, String> {
        val labels: MutableMap<String, String> = HashMap<String, String>()

        language?.also {
            labels.put("yle_audio_language", it)
        }

        type?.also {
            labels.put("yle_audio_track_type", it)
        }

        return labels
    }
}
