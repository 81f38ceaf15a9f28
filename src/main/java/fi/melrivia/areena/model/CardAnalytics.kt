package fi.melrivia.areena.model

import fi.melrivia.areena.appui.model.Analytics
import java.io.Serializable
import timber.log.Timber

/**
 * Analytics data of a single card.
 */
class CardAnalytics(
    /**
     *  Program analytics data. Optional so we can work without it.
     */
    var analytics: Analytics? = null,

    /**
     * 0, 1, 2, 3, etc. depending on position in list-level.
     */
    var listPosition: Int? = 0,

    /**
     * 0, 1, 2, 3, etc. depending on position of the card within the list.
     */
    var cardPosition: Int? = 0,

    /**
     * The Yle ID of program / item that we clicked (opened) or showed (impression).
     */
    var yleId: String? = null,

    var impressionType: String? = null,

    var impressionTimestamp: Long? = 0

) : Serializable {

    /**
     * IMPRESSION_TYPE_* are the expected impressionType values; KEY_* are the map keys written by
     * getCardAnalyticsHashMap.
     */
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

    /**
     * Added to every card map under KEY_YYA_ROUTING_KEY; may be reassigned per card.
     */
    var yyaRoutingKey: String? = "areena-impressions"

    /**
     * Get analytics comscore data merged with the card data as hash map.
     *
     * @return HashMap<String, Object> object of comscore analytics data.
     */
    fun getCardAnalyticsHashMap(): HashMap<String, Any>? {
        val cardHash: HashMap<String?, Any?>
        val comscoreData: Map<String, Any?>? = analytics?.context?.comscore

        // Comscore data as hash map. If null, create a new hash map
        cardHash = if (comscoreData != null) {
            // Copying keeps the card fields below out of the comscore map; they overwrite any
            // comscore entries with the same keys.
            HashMap(comscoreData)
        } else {
            HashMap()
        }
        cardHash.put(KEY_YLE_ID, yleId)
        cardHash.put(KEY_LIST_POSITION, listPosition)
        cardHash.put(KEY_CARD_POSITION, cardPosition)
        cardHash.put(KEY_IMPRESSION_TYPE, impressionType)
        cardHash[KEY_IMPRESSION_TIMESTAMP] = impressionTimestamp
        cardHash.put(KEY_YYA_ROUTING_KEY, yyaRoutingKey)

        Timber.d("getCardAnalyticsHashMap(): %s", cardHash)
        // Unchecked cast: values such as yleId or impressionType may still be null, so readers of
        // the map must allow null values.
        @Suppress("UNCHECKED_CAST")
        return cardHash as HashMap<String, Any>?
    }

    interface CardAnalyticsListener {
        fun saveCardAnalytics(cardAnalytics: CardAnalytics)
        fun sendCardAnalytics()
        fun sendSingleCardAnalytics(cardAnalytics: CardAnalytics)
    }

    override fun toString(): String {
        return "CardAnalytics(analytics=$analytics, listPosition=$listPosition, cardPosition=$cardPosition, yleId=$yleId, impressionType=$impressionType, impressionTimeStamp=$impressionTimestamp, yyaRoutingKey=$yyaRoutingKey)"
    }

}
