/*
 * Forwards analytics to tracking. sendAnalytics turns an AppUi page load into a view event through
 * the base class's label mapping, then stores the page's analytics context.
 * sendImpressionAnalytics posts impression batches through the injected service. The base
 * AnalyticsHelper receives the user, context, app info, consent and id dependencies, and this
 * subclass adds only the impression service.
 */
package fi.melrivia.areena.areenacore.util

import android.content.Context
import dagger.Lazy
import fi.melrivia.analytics.IdProvider
import fi.melrivia.areena.apiservices.service.ImpressionAnalyticsService
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.feature.CookieConsentManager
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.AnalyticsHelper
import okhttp3.ResponseBody
import retrofit2.Response
import rx.Observable
import timber.log.Timber

/**
 * The app's analytics helper: page loads go out as view events with the merged page-load labels,
 * impressions go to the impression analytics API.
 */
class AreenaAnalyticsHelper(
    currentUser: Lazy<CurrentUser>,
    appContext: Context,
    appInfo: IAppInfo,
    cookieConsentManager: CookieConsentManager,
    private val impressionAnalyticsService: ImpressionAnalyticsService,
    idProvider: IdProvider
) : AnalyticsHelper(currentUser, appContext, appInfo, cookieConsentManager, idProvider) {

    override fun sendAnalytics(analytics: Analytics, ignoreAnalyticsContext: Boolean) {
        analytics.pageload?.let { pageLoad ->
            val labels = mapPageloadToMap(ignoreAnalyticsContext).call(pageLoad)
            // NAME wins, and COUNTERNAME is used only when NAME is missing or maps to null.
            val name = labels[NAME] ?: labels[COUNTERNAME]
            if (name != null) {
                // A label whose value is null is dropped, so the event map holds only non-null
                // strings.
                sendViewEvent(name, null, HashMap(labels.filterValues { it != null }.mapValues { it.value!! }))
            } else {
                Timber.d("sendAnalytics(): page load without a name")
            }
        }
        // The context applies from the next page view on.
        analytics.context?.let { setAnalyticsContext(it) }
    }

    override fun sendImpressionAnalytics(impressionAnalytics: List<Map<String, Any>>): Observable<Response<ResponseBody>> {
        // A null from the service becomes an empty Observable, which completes without emitting,
        // so subscribers need no null check.
        return impressionAnalyticsService.postImpressionAnalytics(impressionAnalytics) ?: Observable.empty()
    }
}
