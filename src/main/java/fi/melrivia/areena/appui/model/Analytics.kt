/*
 * Analytics is a string-keyed map of AnalyticsObject sections, and each section is itself a map
 * from a tracker name to string key/value pairs. Jackson fills both maps, and unknown properties
 * are ignored. Each property reads its section by a fixed key and returns null when that key is
 * absent. The companion factories build one-entry objects, and deserialize rebuilds an object from
 * a generic Serializable map.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Analytics : HashMap<String, Analytics.AnalyticsObject>(), Serializable {
    /**
     * Page load analytics section.
     */
    val pageload: AnalyticsObject?
        get() = get("pageload")

    /**
     * Stream analytics
     */
    fun getStream(): AnalyticsObject? = get("stream")

    /**
     * Assigning null is ignored rather than removing "context", so any stored section stays in
     * place.
     */
    var context: AnalyticsObject?
        get() = get("context")
        set(analyticsObject) {
            if (analyticsObject != null) {
                put("context", analyticsObject)
            }
        }

    /**
     * Stored under the "player_context" key, not the property name, and null is ignored just as
     * for context.
     */
    var playerContext: AnalyticsObject?
        get() = get("player_context")
        set(analyticsObject) {
            if (analyticsObject != null) {
                put("player_context", analyticsObject)
            }
        }

    /**
     * AppUI action analyticsSection
     */
    val onReceive: AnalyticsObject?
        get() = get("onReceive")

    val onActivate: AnalyticsObject?
        get() = get("onActivate")

    /**
     * Structure for Analytics data. Has data for yle & comscore analytics implementations
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class AnalyticsObject : HashMap<String, HashMap<String, String>>(), Serializable {
        // Data for Yle
        val yle: HashMap<String, String>?
            get() = get("yle")

        // Data for Comscore
        val comscore: HashMap<String, String>?
            get() = get("comscore")

        companion object {

            /**
             * Creates an analytics object carrying a comscore referer.
             *
             * @param referer Referer value
             * @return an [AnalyticsObject] with the referer value
             */
            fun createContextWithReferer(referer: String): AnalyticsObject {
                // The map goes under the "comscore" key, so comscore returns this one-entry map
                // while yle stays null.
                val yleMap = hashMapOf("yle_referer" to referer)
                val analyticsObject = AnalyticsObject()
                analyticsObject["comscore"] = yleMap
                return analyticsObject
            }

            // Gives an object whose yle section holds only ptype set to user_queue, with no
            // comscore section.
            fun createWithUserQueuePlayerContextReferer(): AnalyticsObject {
                val yleMap = hashMapOf("ptype" to "user_queue")
                val analyticsObject = AnalyticsObject()
                analyticsObject["yle"] = yleMap
                return analyticsObject
            }

            // Returns null unless the input is a HashMap, and drops entries whose key is not a
            // String or whose value is not a HashMap; for example, {"yle": {...}, 5: {...}, "x":
            // "s"} yields only the yle entry.
            fun deserialize(inputSerializable: Serializable?): AnalyticsObject? {
                if (inputSerializable is HashMap<*, *>) {
                    val analyticsObject = AnalyticsObject()
                    for ((key, rawValue) in inputSerializable) {
                        if (key is String) {
                            // Type erasure means only the HashMap type is checked here, not its
                            // key and value types.
                            @Suppress("UNCHECKED_CAST")
                            val value = rawValue as? HashMap<String, String>
                            if (value != null)
                                analyticsObject[key] = value
                        }
                    }
                    return analyticsObject
                }
                return null
            }
        }
    }
}
