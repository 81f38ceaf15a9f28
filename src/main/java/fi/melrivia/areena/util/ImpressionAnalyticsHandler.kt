/*
 * Buffers impression events and posts them in batches through AnalyticsHelper, acting as the
 * ImpressionAnalytics listener. saveImpressionAnalytics turns each event into a label map, drops
 * duplicates and flushes once 50 entries are held. sendImpressionAnalytics posts the buffer and
 * then swaps in a new empty list. sendSingleImpressionAnalytics posts one event at once without
 * touching the buffer. Every entry point returns early unless impression analytics are allowed.
 */
package fi.melrivia.areena.util

import fi.melrivia.areena.model.ImpressionAnalytics
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

@Singleton
class ImpressionAnalyticsHandler @Inject constructor(private val analyticsHelper: AnalyticsHelper) : ImpressionAnalytics.ImpressionAnalyticsListener {
  /**
   * Pending batch. It is replaced rather than cleared after a send, so this class never empties
   * the list already handed to analyticsHelper.
   */
  var impressionsAnalyticsArray: MutableList<Map<String, Any>> = mutableListOf()

  private fun isImpressionAnalyticsAllowed(): Boolean {
    // Allowed only when not in the isLastenAreena mode and Utils reports the feature enabled.
    return !Utils.isLastenAreena && Utils.isImpressionAnalyticsEnabled()
  }

  override fun saveImpressionAnalytics(impressionAnalytics: ImpressionAnalytics) {
    if (!isImpressionAnalyticsAllowed()) {
      return
    }

    val impressionAnalyticsJson = Utils.getImpressionAnalyticsJsonWithDefaultLabels(impressionAnalytics)
    // A duplicate is not added, so it does not count toward the flush threshold.
    if (!Utils.isImpressionAnalyticsAlreadyInList(impressionAnalyticsJson, impressionsAnalyticsArray)) {
      impressionsAnalyticsArray.add(impressionAnalyticsJson)
    }

    // Send analytics when array size max has been reached
    if (impressionsAnalyticsArray.size >= 50) {
      // For example, 49 held entries plus one new distinct entry reach 50 and trigger a flush.
      sendImpressionAnalytics()
    }
  }

  override fun sendImpressionAnalytics() {
    if (!isImpressionAnalyticsAllowed()) {
      return
    }

    Timber.d("sendImpressionAnalytics()")
    if (impressionsAnalyticsArray.size > 0) {
      analyticsHelper.sendImpressionAnalytics(impressionsAnalyticsArray)?.subscribe(Utils.getErrorIgnoringSimpleObserver({ response: Response<ResponseBody> ->
        Timber.d("sendImpressionAnalytics() onSuccess: %s", response)
      }))
    }
    // Runs after every allowed call, even if nothing was posted or the helper returned null, so
    // buffered entries are never resent.
    impressionsAnalyticsArray = mutableListOf()
  }

  override fun sendSingleImpressionAnalytics(impressionAnalytics: ImpressionAnalytics) {
    if (!isImpressionAnalyticsAllowed()) {
      return
    }

    Timber.d("sendSingleImpressionAnalytics()")
    // Wraps the event in a one-element list; there is no duplicate check and the batch is left as
    // it is.
    analyticsHelper.sendImpressionAnalytics(mutableListOf(Utils.getImpressionAnalyticsJsonWithDefaultLabels(impressionAnalytics)))?.subscribe(Utils.getErrorIgnoringSimpleObserver({ response: Response<ResponseBody> ->
      Timber.d("sendSingleImpressionAnalytics() onSuccess: %s", response)
    }))
  }
}
