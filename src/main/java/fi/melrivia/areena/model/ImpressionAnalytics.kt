/*
 * Holds one show or click impression of a list card and flattens it into a map for sending. The
 * map starts as a copy of the comscore context in the attached analytics, if any, and then has
 * position, id, type, timestamp and routing key written over it, so these keys replace any context
 * entries with the same names. The nested listener lets callers store a record, send one at once,
 * or send without an argument.
 */
package fi.melrivia.areena.model

import fi.melrivia.areena.appui.model.Analytics
import java.io.Serializable

class ImpressionAnalytics (
        var analytics: Analytics? = null,
        var listPosition: Int? = 0,
        var cardPosition: Int? = 0,
        var yleId: String? = null,
        var impressionType: String? = null,
        var impressionTimestamp: Long? = 0L
) : Serializable {
    var yyaRoutingKey: String? = "areena-impressions"

    fun getImpressionAnalyticsHashMap(): HashMap<String, Any?> {
        val context = analytics?.context?.comscore
        // Copying the context keeps the writes below from altering the analytics object's own map;
        // a missing context yields an empty map.
        val impressionAnalytics = if (context == null) {
            HashMap<String, Any?>()
        } else {
            HashMap<String, Any?>(context)
        }

        // Null fields are still stored as null-valued keys, so the returned map always holds all
        // six keys.
        impressionAnalytics[KEY_YLE_ID] = yleId
        impressionAnalytics[KEY_LIST_POSITION] = listPosition
        impressionAnalytics[KEY_CARD_POSITION] = cardPosition
        impressionAnalytics[KEY_IMPRESSION_TYPE] = impressionType
        impressionAnalytics[KEY_IMPRESSION_TIMESTAMP] = impressionTimestamp
        impressionAnalytics[KEY_YYA_ROUTING_KEY] = yyaRoutingKey

        return impressionAnalytics

    }

    override fun toString(): String {
        return "ImpressionAnalytics(analytics=$analytics, listPosition=$listPosition, cardPosition=$cardPosition, yleId=$yleId, impressionType=$impressionType, impressionTimeStamp=$impressionTimestamp, yyaRoutingKey=$yyaRoutingKey)"
    }

    interface ImpressionAnalyticsListener {
        fun saveImpressionAnalytics(impressionAnalytics: ImpressionAnalytics)
        fun sendSingleImpressionAnalytics(impressionAnalytics: ImpressionAnalytics)
        fun sendImpressionAnalytics()
    }

    companion object {
        const val IMPRESSION_TYPE_SHOW = "show"
        const val IMPRESSION_TYPE_CLICK = "click"
        const val KEY_YLE_ID = "yle_id"
        const val KEY_LIST_POSITION = "list_position"
        const val KEY_CARD_POSITION = "card_position"
        const val KEY_IMPRESSION_TYPE = "impression_type"
        const val KEY_IMPRESSION_TIMESTAMP = "impression_timestamp"
        const val KEY_YYA_ROUTING_KEY = "yya_routing_key"
    }
}
