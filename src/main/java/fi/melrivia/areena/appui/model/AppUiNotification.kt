/*
 * JSON-mapped notification with messages, optional controls, an image and colours. Its identity
 * comes from its message text rather than from object identity. equals and hashCode both use
 * getId, so two notifications with the same developer message count as equal in sets and maps.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fi.melrivia.areena.model.Image
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
open class AppUiNotification : AppUiElement, Serializable {
    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("uiMessage")
    var uiMessage: String? = null

    @JsonProperty("developerMessage")
    var developerMessage: String? = null

    @JsonProperty("controls")
    var controls: List<AppUiMenuChild>? = null

    @JsonProperty("image")
    var image: Image? = null

    @JsonProperty("backgroundColor")
    var backgroundColor: String? = null

    @JsonProperty("color")
    var color: String? = null

    /**
     * Prefers developerMessage, then uiMessage, and uses the hash of the first non-blank one. It
     * returns 0 when both are null or blank, so all such notifications share an id.
     */
    fun getId(): Int {
        return if (!developerMessage.isNullOrBlank()) {
            developerMessage.hashCode()
        } else if (!uiMessage.isNullOrBlank()) {
            uiMessage.hashCode()
        } else 0
    }

    fun hasControls(): Boolean {
        return !controls.isNullOrEmpty()
    }

    /**
     * Any two AppUiNotification instances with the same getId are equal, even if their titles or
     * controls differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AppUiNotification) {
            other.getId() == this.getId()
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return getId()
    }

    override fun toString(): String {
        return "AppUiNotification{" +
                "developerMessage='" + developerMessage + '\'' +
                '}'
    }
}
