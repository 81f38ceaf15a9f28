/*
 * Holds one item's impression data and flattens it into a string-keyed map for analytics, starting
 * from the analytics context's comscore map when present. Callers can set the timestamp or mark a
 * click before calling toMap, which reads the fields at call time.
 */
package fi.melrivia.areena.analytics

import fi.melrivia.areena.appui.model.Analytics
import java.io.Serializable

@kotlinx.serialization.Serializable
class ImpressionAnalytics(
    private var analytics: Analytics? = null,
    private var uiElementPosition: Int? = 0,
    private var itemPosition: Int? = 0,
    private var yleId: String? = null,
    private var impressionType: String? = null,
    private var impressionTimestamp: Long? = 0
) : Serializable {

    private val serviceId: String = "areena"

    fun toMap() = run {
        // Copies the comscore entries into a new HashMap so the puts below leave the source
        // untouched. Any null link gives an empty map, and the fixed keys overwrite same-named
        // comscore entries.
        val hashMap: HashMap<String, Any?> =
            analytics?.context?.comscore?.let { HashMap<String, Any?>(it) } ?: hashMapOf()
        hashMap["yle_id"] = yleId
        hashMap["ui_element_position"] = uiElementPosition
        hashMap["item_position"] = itemPosition
        hashMap["impression_type"] = impressionType
        hashMap["impression_timestamp"] = impressionTimestamp
        hashMap["service_id"] = serviceId
        hashMap
    }

    fun setImpressionTimestamp(impressionTimeStamp: Long?) {
      this.impressionTimestamp = impressionTimeStamp
    }

    fun markAsClicked() {
        this.impressionType = "click"
    }

    override fun toString(): String {
        return "ImpressionAnalytics(analytics=$analytics, uiElementPosition=$uiElementPosition, itemPosition=$itemPosition, yleId=$yleId, impressionType=$impressionType, impressionTimeStamp=$impressionTimestamp, service_id=$serviceId)"
    }


}
