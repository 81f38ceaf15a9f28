/*
 * Builds label maps and reports page views, app starts and named events through Adobe Mobile Core.
 * Every report starts from buildBaseLabels, which gathers client, language, device id, user,
 * product, platform, A/B and consent values. Page views also merge comscore labels from the stored
 * analytics context and from the page, run on the io scheduler with retries, and then store the
 * incoming context. currentReferer reads yle_referer from that stored context, so a page view
 * changes the referer attached to later app start, required and development events.
 */
package fi.melrivia.areena.analytics

import android.content.Context
import com.adobe.marketing.mobile.MobileCore
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.Analytics.AnalyticsObject
import fi.melrivia.areena.config.BaseAppConfig
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.feature.CookieConsentManager
import fi.melrivia.areena.feature.FeatureGroup
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.ConfigStore
import fi.melrivia.areena.util.RecCookieManager
import fi.melrivia.areena.util.RetryWithBackoff
import fi.melrivia.areena.util.TaggedErrorObserver
import rx.Observable

class AnalyticsTracker(
    private val userProvider: javax.inject.Provider<CurrentUser>,
    private val appInfo: BaseAppConfig,
    private val featureManager: CookieConsentManager,
    private val idProvider: AnalyticsField,
    private val configManager: ConfigStore,
    private val context: Context,
    private val cookieUtils: RecCookieManager,

    private val languageProvider: LanguageManager,
    versionName: String,
) {

    /**
     * Params queued here are merged into the next page view only, overriding every other label,
     * and are then cleared.
     */
    private val analyticsStore = AnalyticsParams()

    private val vrsDevice: String

    private val client: String

    private val platform: String

    /**
     * Set by setAnalyticsContext; its comscore labels feed later page views and its yle_referer
     * feeds currentReferer.
     */
    private var currentAnalytics: AnalyticsObject? = null

    var lastAnalytics: AnalyticsObject? = null

    var pageLoadSent = false

    init {
        vrsDevice = appInfo.platform
        // Dots are dropped before appending, so versionName 4.12.0 adds 4120 after the build type.
        client = appInfo.buildType + versionName.replace(".", "")
        platform = appInfo.environment
    }

    fun sendPageViewEvent(analytics: Analytics?, ignoreAnalyticsContext: Boolean) {
        // Nothing is sent when the analytics or its pageload is null.
        analytics?.pageload?.let { pageLoad ->
            Observable.just(pageLoad)
                .map { page ->
                    val labels = HashMap<String, String>()

                    // The property is copied to a local so it can be smart-cast. Merge order
                    // decides which value wins for a shared key: context comscore, then page
                    // comscore, then base labels, then queued params. With context {name=A} and
                    // page {countername=B}, name stays A; with ignoreAnalyticsContext set, name
                    // becomes B.
                    val currentAnalytics = currentAnalytics
                    if (currentAnalytics != null && !ignoreAnalyticsContext) {
                        currentAnalytics.comscore?.let { labels.putAll(it) }
                    }
                    page.comscore?.let { labels.putAll(it) }
                    if (!labels.containsKey("name")) {
                        labels["countername"]?.let { labels["name"] = it }
                    }

                    labels.putAll(buildBaseLabels())

                    if (analyticsStore.params.isNotEmpty()) {
                        labels.putAll(analyticsStore.params)
                        analyticsStore.params.clear()
                    }
                    labels
                }
                .map { labels ->
                    val name = labels["name"] ?: labels["countername"]
                    // Only the yle_referer entry is logged, not the full label set.
                    val labelsFiltered = labels.filterKeys { key ->
                        REFERER_LABELS.contains(key)
                    }
                    timber.log.Timber.i("sendPageViewEvent: name=$name labelsFiltered=$labelsFiltered")
                    // Without a name or countername nothing is tracked and the stored context is
                    // left unchanged.
                    name?.let { pageName ->
                        val labelsCopy = HashMap(labels)
                        labelsCopy["yle_app_version"] = appInfo.versionCode.toString()
                        MobileCore.trackState(pageName, labelsCopy)
                        // The context is replaced only after the state is tracked, so this page's
                        // labels were built from the previous context.
                        analytics?.context?.let {
                            setAnalyticsContext(it)
                        }
                    }
                    labels
                }
                .subscribeOn(rx.schedulers.Schedulers.io())
                .retryWhen(
                    RetryWithBackoff(
                        context = context,
                    ),
                )
                .subscribe(TaggedErrorObserver<Any?>("sendAnalytics"))
        }
    }

    fun setAnalyticsContext(analytics: AnalyticsObject) {
        currentAnalytics = analytics
        timber.log.Timber.i("setAnalyticsContext(): $analytics")
    }

    /**
     * Reported as a state rather than an action, with the referer from the current context.
     */
    fun sendAppStartEvent(name: String?) {
        val referer = currentReferer()
        val labels = buildParams(name, referer)
        timber.log.Timber.i("sendAppStartEvent(): name=[$name], referer=[$referer], labels=[${AnalyticsSanitizer.maskSensitive(labels)}]")
        MobileCore.trackState(name, labels)
    }

    fun sendDevelopmentEvent(name: String) {
        sendDevelopmentEventWithLabels(name, currentReferer())
    }

    fun sendDevelopmentEventWithLabels(name: String, referer: String?, labels: HashMap<String, String>? = null) {
        val categories = featureManager.getConsentCookieTags()
        // A null tag list counts as no consent, so the event is only logged as rejected.
        if (categories != null && categories.contains(FeatureGroup.Development.tag)) {
            val finalLabels = buildParams(name, referer, labels)
            timber.log.Timber.i("sendDevelopmentEvent(): name=[$name], referer=[$referer], labels=[${AnalyticsSanitizer.maskSensitive(finalLabels)}]")
            MobileCore.trackAction(name, finalLabels)
        } else {
            timber.log.Timber.i("sendDevelopmentEvent(): name=[$name] REJECTED")
        }
    }

    /**
     * Unlike development events, sent without any consent check.
     */
    fun sendRequiredEvent(name: String?) {
        val referer = currentReferer()
        val labels = buildParams(name, referer)
        timber.log.Timber.i("sendRequiredEvent(): name=[$name], referer = [$referer], labels=[${AnalyticsSanitizer.maskSensitive(labels)}]")
        MobileCore.trackAction(name, labels)
    }

    private fun buildParams(name: String?, referer: String?, extraParams: HashMap<String, String>? = null): HashMap<String, String> {
        val params = buildBaseLabels()
        // A null name is sent as an empty string.
        params["name"] = name ?: ""

        referer?.let { params["yle_referer"] = referer }
        // Extra params are applied last and can override name, referer and base labels.
        extraParams?.let { params.putAll(extraParams) }

        // yle_app_version is added after the extras, so callers cannot override it.
        val paramsCopy = HashMap(params)
        paramsCopy["yle_app_version"] = appInfo.versionCode.toString()
        return paramsCopy
    }

    /**
     * Build a default HashMap of labels we typically want to add to the calls
     */
    private fun buildBaseLabels(): HashMap<String, String> {
        val vrsLabels = HashMap<String, String>()
        vrsLabels["yle_client"] = client
        vrsLabels["yle_language"] = languageProvider.languageCode
        vrsLabels["yle_did"] = idProvider.value

        // The user is fetched from the provider on every build, and yle_sk is left out while there
        // is no user id.
        val userId = userProvider.get().userId
        if (userId != null) {
            vrsLabels["yle_sk"] = userId
        }

        vrsLabels["yle.vrsProduct"] = appInfo.appName
        vrsLabels["yle.vrsPlatform"] = platform
        vrsLabels["yle.vrsDevice"] = vrsDevice

        // Add AB test label
        vrsLabels["yle_ab_string"] = cookieUtils.getAbTestValue()

        // Consent cookie
        cookieUtils.cookieSubject.value?.let {
            // yleconsent is only present once the cookie subject holds a value.
            vrsLabels["yleconsent"] = it.value
        }

        return vrsLabels
    }

    fun currentReferer(): String? {
        // Returns null when no context has been set or its comscore lacks yle_referer.
        return currentAnalytics?.comscore?.get("yle_referer")
    }

    companion object {
        private val REFERER_LABELS = listOf<String>("yle_referer")

        fun sendViewEvent(tracker: AnalyticsTracker, name: String?) {
            // View events always go out without a referer, whatever the current context.
            val referer: String? = null
            val labels = tracker.buildParams(name, referer)
            timber.log.Timber.i("sendViewEvent(): name=[$name], referer=[$referer], labels=[${AnalyticsSanitizer.maskSensitive(labels)}]")
            MobileCore.trackState(name, labels)
        }
    }
}
