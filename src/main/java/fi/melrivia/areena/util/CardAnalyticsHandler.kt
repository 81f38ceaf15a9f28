package fi.melrivia.areena.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import fi.melrivia.areena.ObjectGraphProvider
import fi.melrivia.areena.model.CardAnalytics

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

import rx.Subscription

import timber.log.Timber

class CardAnalyticsHandler : CardAnalytics.CardAnalyticsListener {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    var cardAnalyticsSubscription: Subscription? = null
    var cardAnalyticsClickSubscription: Subscription? = null
    var cardAnalyticsArray: JsonArray = JsonArray()

    init {
        ObjectGraphProvider.getObjectGraph().inject(this)
    }

    /**
     * Pile auto played card analytics item to an array
     *
     * @param cardAnalytics object which contains the required data for analytics event
     */
    override fun saveCardAnalytics(cardAnalytics: CardAnalytics) {
        val json: JsonObject = Utils.getCardAnalyticsJsonWithDefaultLabels(cardAnalytics)

        // Filter out duplicates
        if (!Utils.isCardAnalyticsAlreadyInList(json, cardAnalyticsArray)) {
            cardAnalyticsArray.add(json)
        }

        // Send immediately in case of 50 items in the array
        if (cardAnalyticsArray.size() >= 50) {
            sendCardAnalytics()
        }
    }

    /**
     * Send the piled data to the backend and reset the array.
     */
    override fun sendCardAnalytics() {
        Timber.d("sendCardAnalytics()")
        if (cardAnalyticsArray.size() > 0) {
            // Only the latest batch request stays subscribed.
            cardAnalyticsSubscription?.unsubscribe()
            cardAnalyticsSubscription = analyticsHelper.sendCardAnalytics(cardAnalyticsArray)?.subscribe(
                Utils.getErrorIgnoringSimpleObserver({ response: Response<ResponseBody> ->
                    Timber.d("sendCardAnalytics() onSuccess: %s", response)
                })
            )
        }
        // The pile is reset even when it was empty or no request was returned. The request keeps
        // the old array, so later additions go to the new one.
        cardAnalyticsArray = JsonArray()
    }

    /**
     * Send analytics for a single item. One usage is e.g. when auto played card is clicked by the user and launched
     *
     * @param cardAnalytics object which contains the required data for analytics event
     */
    override fun sendSingleCardAnalytics(cardAnalytics: CardAnalytics) {
        Timber.d("sendSingleCardAnalytics()")
        val json: JsonObject = Utils.getCardAnalyticsJsonWithDefaultLabels(cardAnalytics)
        val singleCardAnalyticArray = JsonArray()
        singleCardAnalyticArray.add(json)
        // Single sends skip the pile and its duplicate check, and only the latest one stays
        // subscribed.
        cardAnalyticsClickSubscription?.unsubscribe()
        cardAnalyticsClickSubscription =
            analyticsHelper.sendCardAnalytics(singleCardAnalyticArray)?.subscribe(
                Utils.getErrorIgnoringSimpleObserver({ response: Response<ResponseBody> ->
                    Timber.d("sendSingleCardAnalytics() onSuccess: %s", response)
                })
            )
    }

    /**
     * Call this in case the data holder is no longer needed.
     */
    fun unSubscribe() {
        cardAnalyticsClickSubscription?.unsubscribe()
        cardAnalyticsSubscription?.unsubscribe()
    }
}
