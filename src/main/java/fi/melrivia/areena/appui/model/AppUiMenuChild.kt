/*
 * Abstract base for a menu entry decoded from JSON, shared by activator, group and navigator
 * entries. Each subclass supplies its own allChildren and filtered lists. The id is handed out
 * lazily by the shared generator. The destination URI is parsed on demand into a context path and
 * a query map.
 */
package fi.melrivia.areena.appui.model

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fi.melrivia.areena.model.ImpressionAnalytics
import fi.melrivia.areena.model.Image
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
abstract class AppUiMenuChild : AppUiElement, Serializable, AppUiAudienceFilterable, INavigable {
    @JsonProperty("type")
    var type: String? = null
        private set

    /**
     * -1 marks "no id yet".
     */
    private var generatedId = -1

    /**
     * Reading navigatorId goes through id, so it also triggers id generation.
     */
    override val navigatorId: Int?
        get() = id

    // Assigned from the shared generator on first access
    val id: Int
        get() {
            // The first read takes a number from AppUiConfig.IdGenerator and caches it, and later
            // reads return the same value. Copies made by deserialization start at -1 again.
            if (generatedId == -1) {
                val numberRandom = AppUiConfig.IdGenerator.generateId()
                generatedId = numberRandom
                return generatedId
            }
            return generatedId
        }

    @JsonProperty("icon")
    override val icon: AppUiIcon? = null

    @JsonProperty("color")
    var color: String? = null
        private set

    @JsonProperty("backgroundColor")
    open val backgroundColor: String? = null

    @JsonProperty("title")
    override val title: String? = null

    @JsonProperty("audience")
    private var audienceField: AppUiAudience? = null

    @JsonProperty("image")
    var image: Image? = null
        private set

    @JsonProperty("disabled")
    var disabled: Boolean? = null
        private set

    @JsonProperty("description")
    var description: String? = null
        private set

    @JsonProperty("destination")
    override val destination: AppUiDestination? = null

    var impressionAnalytics: ImpressionAnalytics? = null

    @JsonProperty("badgeSource")
    var badgeSource: AppUiPointer? = null
        private set

    @get:JsonIgnore
    @JsonProperty("analytics")
    override var analytics: Analytics? = null

    @JsonProperty("tag")
    var tag: String? = null

    override val audience: AppUiAudience? get() {
        return audienceField
    }

    abstract override val allChildrenFiltered: List<AppUiMenuChild>

    /**
     * Used by subclasses and constructors because audienceField is private to this class.
     */
    open fun setAudience(audience: AppUiAudience) {
        this.audienceField = audience
    }

    /**
     * A null type makes both isActivator and isNavigator false.
     */
    val isActivator: Boolean
        get() = type == "activator"

    val isNavigator: Boolean
        get() = type == "navigator"

    val contextPath: String
        get() {
            var path = "%s".format(Uri.parse(destination?.uri).path)
            // Only one leading slash is stripped, so "/series/123" becomes "series/123".
            if (path.startsWith("/")) path =
                path.substring(1)
            return path
        }

    val queryMap: Map<String, String>
        get() {
            val uri = Uri.parse(destination?.uri)
            val map: MutableMap<String, String> = HashMap()
            // queryParameterNames yields each key once and getQueryParameter returns its first
            // decoded value. "?a=1&a=2&b=3" therefore gives {a=1, b=3}.
            for (key in uri.queryParameterNames) {
                val value = uri.getQueryParameter(key)
                    ?: continue
                map[key] = value
            }
            return map
        }

    override fun toString(): String {
        // Prints generatedId directly, so it shows -1 until id has been read.
        return "AppUiMenuChild(id=$generatedId, type=$type, icon=$icon, color=$color, " +
                "backgroundColor=$backgroundColor, title=$title, " +
                "audience=$audience, image=$image, destination=$destination)"
    }
}
