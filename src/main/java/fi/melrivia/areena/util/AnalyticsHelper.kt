/*
 * Builds label maps for analytics events and sends them through Adobe Mobile, using trackState for
 * views and trackAction for actions; subclasses supply sendAnalytics and sendImpressionAnalytics.
 * Each direct send goes through combineAnalyticsLabels, which layers a fresh set of default
 * labels, the event name, the referer, extra labels and finally the app version code. The stored
 * analytics context provides the fallback referer and context labels. mapPageloadToMap also merges
 * pending UTM labels, which are consumed once. Development and audio-player events are sent only
 * with development consent, while view, app-start and required events are not gated.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import dagger.Lazy

import fi.melrivia.analytics.IdProvider
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.Analytics.AnalyticsObject
import fi.melrivia.areena.feature.AnalyticsCache
import fi.melrivia.areena.feature.CookieConsentManager
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.user.CurrentUser

import okhttp3.ResponseBody

import retrofit2.Response

import rx.Observable
import rx.functions.Func1

import timber.log.Timber

abstract class AnalyticsHelper(
    currentUser: Lazy<CurrentUser>,
    appContext: Context,
    appInfo: IAppInfo,
    cookieConsentManager: CookieConsentManager,
    idProvider: IdProvider
) {
    protected var currentUser: Lazy<CurrentUser> = currentUser
    protected var appContext: Context = appContext
    protected var appInfo: IAppInfo = appInfo
    protected var cookieConsentManager: CookieConsentManager = cookieConsentManager
    protected var idProvider: IdProvider = idProvider
    /**
     * Null means no context, and then no referer or context labels are available; replaced
     * wholesale by setAnalyticsContext.
     */
    private var analyticsContext: AnalyticsObject? = null
    var currentPlayerAnalyticsContext: AnalyticsObject? = null
    var playerContextAutoPlay = false
    /**
     * Cleared when a player is opened from the main screen, so the page view that follows is not
     * counted.
     */
    var trackNextPageView = true
    private val analyticsCache: AnalyticsCache = AnalyticsCache()

    fun setAnalyticsContext(analyticsContext: AnalyticsObject?) {
        this.analyticsContext = analyticsContext
        Timber.d("setAnalyticsContext(): $analyticsContext")
    }

    val vrsDevice: String
        get() = "android"

    /**
     * The automotive check comes first, so an automotive build is reported as "auto" even on a
     * leanback-capable device.
     */
    val vrsPlatform: String
        get() = if (Utils.isAutomotiveVariant) "auto" else if (Utils.isRunningOnLeanbackSupportedTv(
                appContext
            )
        ) "big screen" else "mobile"

    // get labels which are sampled on some other point and not right away
    val contextLabels: Map<String, String>?
        get() = analyticsContext?.comscore

    /**
     * A new HashMap is built on every read, so callers may mutate it; yle_sk and yleconsent are
     * added only when non-null, and a null product name becomes "".
     */
    val defaultLabels: MutableMap<String, String>
        get() {
            val defaults = HashMap<String, String>()
            defaults["yle_client"] = Utils.yleClientString
            defaults["yle_language"] = Utils.currentLanguage
            defaults["yle_did"] = idProvider.yleDid

            val sessionKey = currentUser.get().userSk
            if (sessionKey != null) {
                defaults["yle_sk"] = sessionKey
            }
            defaults.put("yle.vrsProduct", appInfo.productName ?: "")
            defaults["yle.vrsPlatform"] = vrsPlatform
            defaults["yle.vrsDevice"] = vrsDevice
            defaults["yle_ab_string"] = CookieUtils.getYleAbCookieValue()
            val yleConsentCookie = CookieUtils.getYleConsentCookieValue()
            if (yleConsentCookie != null) {
                defaults["yleconsent"] = yleConsentCookie
            }
            return defaults
        }

    // Convenience methods for calling sendViewEvent(name, referer, addLabels).
    fun sendViewEvent(name: String) {
        sendViewEvent(name, null)
    }

    fun sendViewEvent(name: String, referer: String?) {
        sendViewEvent(name, referer, null)
    }

    fun sendViewEvent(
        name: String, referer: String? = null, addLabels: HashMap<String, String>? = null
    ) {
        // Only the given referer is used here; unlike sendAppStartEvent, this does not fall back
        // to the analytics context.
        val labels: Map<String, Any?> = combineAnalyticsLabels(name, referer, addLabels)
        Timber.d("sendViewEvent(): name=[$name], referer=[$referer], labels=[$labels]")
        com.adobe.mobile.Analytics.trackState(name, labels)
    }

    fun sendAppStartEvent(name: String) {
        val referer = getRefererFromAnalyticsContext()
        val labels: Map<String, Any?> = combineAnalyticsLabels(name, referer, null)
        Timber.d("sendAppStartEvent(): name=[$name], referer=[$referer], labels=[$labels]")
        com.adobe.mobile.Analytics.trackState(name, labels)
    }

    private fun getRefererFromAnalyticsContext(): String? {
        // Returns null when there is no context, no comscore map, or no "yle_referer" key.
        return if (analyticsContext?.comscore != null) {
            analyticsContext!!.comscore?.get("yle_referer")
        } else null
    }

    fun sendDevelopmentEvent(name: String?, referer: String?) {
        sendDevelopmentEvent(name, referer, null)
    }

    fun sendDevelopmentEvent(
        name: String?,
        referer: String?,
        addLabels: HashMap<String, String>? = null
    ) {
        // Consent is checked on every call, so events are dropped while consent is missing.
        if (cookieConsentManager.developmentConsentExists) {
            val labels: Map<String, Any?> = combineAnalyticsLabels(name, referer, addLabels)
            Timber.d("sendDevelopmentEvent(): name=[$name], referer=[$referer], labels=[$labels]")
            com.adobe.mobile.Analytics.trackAction(name, labels)
        } else {
            Timber.d("sendDevelopmentEvent(): name=[$name] REJECTED")
        }
    }

    fun sendDevelopmentEvent(name: String) {
        sendDevelopmentEvent(name, getRefererFromAnalyticsContext(), null)
    }

    /**
     * Required events are sent regardless of consent, with the referer taken from the analytics
     * context.
     */
    fun sendRequiredEvent(name: String?) {
        val referer = getRefererFromAnalyticsContext()
        val labels: Map<String, Any?> = combineAnalyticsLabels(name, referer, null)
        Timber.d("sendRequiredEvent(): name=[$name], referer = [$referer], labels=[$labels]")
        com.adobe.mobile.Analytics.trackAction(name, labels)
    }

    fun sendRequiredEvent(
        name: String?,
        referer: String?,
        addLabels: HashMap<String, String>? = null
    ) {
        val labels: Map<String, Any?> = combineAnalyticsLabels(name, referer, addLabels)
        Timber.d("sendRequiredEvent(): name=[$name], referer = [$referer], labels=[$labels]")
        com.adobe.mobile.Analytics.trackAction(name, labels)
    }

    abstract fun sendAnalytics(
        analytics: Analytics,
        ignoreAnalyticsContext: Boolean = false
    )

    /**
     * The page-view name the navigator buttons call: sends the analytics of the target page, nothing
     * when it has none.
     */
    fun sendPageViewEvent(analytics: Analytics?, ignoreAnalyticsContext: Boolean) {
        // A null analytics object sends nothing.
        analytics?.let { sendAnalytics(it, ignoreAnalyticsContext) }
    }

    fun sendAudioPlayerAnalytics(name: String) {
        if (cookieConsentManager.developmentConsentExists) {
            val referer =
                getRefererFromAnalyticsContext()
            val labels: Map<String, Any?> = combineAnalyticsLabels(name, referer, null)
            Timber.d("sendAudioPlayerAnalytics(): name=[$name], referer=[$referer], labels=[$labels]")
            com.adobe.mobile.Analytics.trackAction(name, labels)
        } else {
            Timber.d("sendAudioPlayerAnalytics(): name=[$name] REJECTED")
        }
    }

    private fun combineAnalyticsLabels(
        name: String?, referer: String?, addLabels: HashMap<String, String>?
    ): Map<String, Any?> {
        val defaults = defaultLabels
        // Order matters: addLabels are applied after name and referer and can override them or any
        // default (addLabels {"name":"x"} gives name "x"); the version code is added afterwards
        // and cannot be overridden.
        defaults[NAME] = name ?: ""
        if (referer != null) {
            defaults["yle_referer"] = referer
        }
        if (addLabels != null) {
                defaults.putAll(addLabels)
        }
        val stringLabels = getMapWithVersionCode(defaults)
        return stringLabels
    }

    fun uriToComScoreString(uri: Uri): String {
        var uriString = uri.scheme + "-"
        if (!TextUtils.isEmpty(uri.host)) {
            uriString += uri.host
            if (!TextUtils.isEmpty(uri.encodedPath)) {
                uriString += uri.encodedPath?.replace("/", "-")
            }
        }
        return uriString
    }

    fun mapPageloadToMap(ignoreAnalyticsContext: Boolean): Func1<AnalyticsObject, Map<String, String?>> {
        return Func1<AnalyticsObject, Map<String, String?>> { input ->
            val map: MutableMap<String, String?> = HashMap()

            // Layering: stored context labels (unless ignored), then page labels override them. If
            // no name is present, countername is copied into name. Defaults then override
            // everything, and pending UTM labels override last.
            if (analyticsContext != null && !ignoreAnalyticsContext) {
                analyticsContext!!.comscore?.let { map.putAll(it) }
            }
            input.comscore?.let { map.putAll(it) }
            if (!map.containsKey(NAME)) {
                map[COUNTERNAME]?.let { map[NAME] = it }
            }

            map.putAll(defaultLabels)
            if (analyticsCache.hasUtmLabels()) {
                map.putAll(analyticsCache.utmLabels)
                // Cleared after use, so only the first page load after setPendingUtmParameters
                // carries the UTM labels.
                analyticsCache.clearUtmLabels()
            }
            map
        }
    }

    protected fun getMapWithVersionCode(labels: Map<String, String>): HashMap<String, Any?> {
        // Copies the labels so the caller's map is left unchanged; the version code is stored as
        // its own value type.
        val newLabels = HashMap<String, Any?>(labels)
        newLabels[APP_VERSION] = appInfo.appVersionCode
        return newLabels
    }

    /**
     * Saves the UTM parameters in cache storage.
     *
     * @param parameters UTM parameters as a map.
     */
    fun setPendingUtmParameters(parameters: Map<String, String?>) {
        // Ignore null values.
        val filtered = LinkedHashMap<String, String?>()
        // Entries with null values are dropped; the insertion order of the rest is kept.
        for ((key, value) in parameters) {
            if (value != null) {
                filtered.put(key, value)
            }
        }
        analyticsCache.saveUtmLabels(filtered)
    }

    abstract fun sendImpressionAnalytics(impressionAnalytics: List<Map<String, Any>>): Observable<Response<ResponseBody>>


    companion object {
        const val YLE_AUDIO_LANGUAGE = "yle_audio_language"
        const val YLE_AUDIO_TRACK_TYPE = "yle_audio_track_type"
        const val YLE_VSID = "yle_vsid"
        // NAME is always set by combineAnalyticsLabels; COUNTERNAME is only read as a fallback for
        // NAME in mapPageloadToMap.
        const val NAME = "name"
        const val COUNTERNAME = "countername"
        const val YLE_EVENT_AUDIO_TRACK_CHANGED = "areena.player_state.audio_track_changed"
        const val APP_VERSION = "yle_app_version"
    }
}
