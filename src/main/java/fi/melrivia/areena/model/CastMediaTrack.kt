/*
 * Describes a cast media track that Jackson fills from JSON, with private setters so values come
 * only from deserialization. The JSON customData object lands in a private map exposed as a
 * JSONObject, and toString turns the language into a display label.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fi.melrivia.areena.player.exo.AudioTrackInfo
import fi.melrivia.areena.player.exo.formatTrackLabel

import java.io.Serializable

import org.json.JSONObject

@JsonIgnoreProperties(ignoreUnknown = true)
class CastMediaTrack : Serializable {
    var subType: String? = null
        private set
    var name: String? = null
        private set
    var language: String? = null
        private set
    var trackContentId: String? = null
        private set
    var trackContentType: String? = null
        private set
    val trackId: Long = -1
    var type: String? = null
        private set

    @JsonProperty("customData")
    private var customDataMap: Map<*, *> = linkedMapOf<String, String>()

    /**
     * Excluded from Jackson output; every read wraps the map in a new JSONObject.
     */
    @get:JsonIgnore
    val customData: JSONObject
        get() = JSONObject(customDataMap)

    override fun toString(): String {
        val result: String
        if (language != null) {
            val format = if (AudioTrackInfo.AUDIO_DESCRIPTION_LANGUAGES.contains(language)) {
                "AudioDescription"
            } else {
                "AudioTrack"
            }
            // Audio description languages lose their first character before formatting.
            val clean_lang = if (format == "AudioDescription") {
                language!!.drop(1)
            } else {
                language!!
            }
            result = formatTrackLabel(clean_lang, format)
        } else {
            // Falls back to name, printing "null" when name is also null.
            result = name.toString()
        }
        return result
    }
}
