/*
 * Collects card impressions in an in-memory queue and posts them to a card analytics URL from the
 * runtime config. Each impression is merged with base labels and skipped if an equal one is
 * already queued. The queue is posted once it reaches 50 entries or when flushImpressions is
 * called. Adding and flushing do nothing unless card analytics is enabled and its URL is set.
 */
package fi.melrivia.areena.analytics

import rx.Observable
import fi.melrivia.areena.apiservices.service.ApiServiceDependencies
import fi.melrivia.areena.config.BaseAppConfig
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.CallbackSubscriber
import fi.melrivia.areena.util.ConfigStore
import fi.melrivia.areena.util.HttpClientProvider
import fi.melrivia.areena.util.RecCookieManager
import api.EventsApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

class ImpressionAnalyticsSender(
    private val currentUser: javax.inject.Provider<CurrentUser>,
    private val appInfo: BaseAppConfig,
    private val impressionAnalyticsService: ApiServiceDependencies,
    private val idProvider: AnalyticsField,
    private val configurationManager: ConfigStore,
    private val cookieUtils: RecCookieManager,

    private val languageProvider: LanguageManager,
    private val versionName: String,
) {
    /**
     * Shared by addImpression and flushImpressions; flushing assigns a new list instead of
     * clearing this one.
     */
    private var pendingImpressions = arrayListOf<Map<String, Any>>()

    private fun buildLabels(): HashMap<String, String> {
        val vrsLabels = HashMap<String, String>()
        // Same values as AnalyticsTracker's base labels, but some keys differ, such as
        // yle_ui_language and yle_device_id.
        vrsLabels["yle_client"] = appInfo.buildType + versionName.replace(".", "")
        vrsLabels["yle_ui_language"] = languageProvider.languageCode
        vrsLabels["yle_device_id"] = idProvider.value

        val userId = currentUser.get().userId
        if (userId != null) {
            vrsLabels["yle_sk"] = userId
        }

        vrsLabels["yle_vrs_product"] = appInfo.appName
        vrsLabels["yle_vrs_platform"] = appInfo.environment
        vrsLabels["yle_vrs_device"] = appInfo.platform

        // Add AB test label
        vrsLabels["yle_ab_string"] = cookieUtils.getAbTestValue()

        // Consent cookie
        cookieUtils.cookieSubject.value?.let {
            vrsLabels["yleconsent"] = it.value
        }

        return vrsLabels
    }

    /**
     * False when the flag is not true or the URL is null or empty, including when apiUrlConfig is
     * null.
     */
    private fun isCardAnalyticsEnabled() = configurationManager.config.apiUrlConfig?.enableCardAnalytics == true &&
        !configurationManager.config.apiUrlConfig?.cardAnalyticsUrl.isNullOrEmpty()

    /**
     * Queues an impression unless an equal one is already queued and sends the queue
     * once it holds 50 impressions.
     */
    fun addImpression(impression: ImpressionAnalytics) {
        if (!isCardAnalyticsEnabled()) return

        val labels = impression.toMap()
        // Base labels are written after the impression's own map, so they win on any shared key.
        labels.putAll(buildLabels())

        // Two impressions match when item position, element position, yle_id and impression type
        // are all equal; a key missing from both counts as equal.
        val alreadyExists = pendingImpressions.any {
            (
                it["item_position"] ==
                    labels["item_position"]
                ) &&
                (
                    it["ui_element_position"] ==
                        labels["ui_element_position"]
                    ) &&
                (
                    it["yle_id"] ==
                        labels["yle_id"]
                    ) &&
                (
                    it["impression_type"] ==
                        labels["impression_type"]
                    )
        }
        if (!alreadyExists) {
            @Suppress("UNCHECKED_CAST")
            pendingImpressions.add(labels as Map<String, Any>)
        }
        // Duplicates are never added, so the flush triggers when the 50th distinct impression
        // arrives.
        if (pendingImpressions.size >= 50) {
            flushImpressions()
        }
    }

    fun postImpressions(impressions: List<Map<String, Any>>): Observable<Response<ResponseBody>>? {
        val service = impressionAnalyticsService
        timber.log.Timber.d("size:${impressions.size} content:$impressions")
        timber.log.Timber.d("Service init")
        val cardAnalyticsUrl = configurationManager.config.apiUrlConfig?.cardAnalyticsUrl
        // A missing URL yields a null API and a null result; toHttpUrl throws on a malformed URL.
        val baseUrl = if (cardAnalyticsUrl != null) cardAnalyticsUrl.toHttpUrl() else null
        val api: EventsApi? = if (baseUrl == null) {
            null
        } else {
            // A new Retrofit instance is built per call from the shared HTTP client and the
            // service's converter and Rx call adapter.
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.client(HttpClientProvider.getSharedClient())
            builder.addConverterFactory(service.converterFactory)
            builder.addCallAdapterFactory(service.rxJavaCallAdapterFactory)
            builder.build().create(EventsApi::class.java)
        }
        return api
            ?.postEvents(
                impressions,
            )
            ?.subscribeOn(rx.schedulers.Schedulers.io())
            ?.subscribeOn(rx.schedulers.Schedulers.io())
            ?.take(1)
    }

    /**
     * Sends the queued impressions and empties the queue.
     */
    fun flushImpressions() {
        if (!isCardAnalyticsEnabled()) return
        timber.log.Timber.i("sendImpressionAnalytics()")

        // An empty queue skips the request, and a null observable from postImpressions sends
        // nothing.
        if (pendingImpressions.size > 0) {
            postImpressions(pendingImpressions)?.subscribe(
                CallbackSubscriber(
                    null,
                    { response -> timber.log.Timber.i("sendImpressionAnalytics() onSuccess: %s", response) },
                    null,
                ),
            )
        }
        // Reassigning keeps the list already handed to the request intact; the queue is reset even
        // when nothing was posted.
        pendingImpressions = arrayListOf()
    }
}
