/*
 * Reads and writes the app's login, A/B, recommendation and consent cookies in the cookie jar held
 * by OkHttp3ClientFactory. Consent and recommendation values are also kept in SharedPreferences,
 * so they can be put back into the jar when the object starts. Each saved consent cookie is also
 * pushed to a BehaviorSubject for observers. Injection in init has to run before the consent
 * check, which reads the injected preferences.
 */
package fi.melrivia.areena.util

import fi.melrivia.areena.ObjectGraphProvider
import fi.melrivia.areena.feature.FeatureGroup
import fi.melrivia.areena.feature.parseConsentTagsCookie

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

import org.joda.time.DateTime

import rx.Observable
import rx.subjects.BehaviorSubject

object CookieUtils : CookieUtilsInfoHolder() {

    private val PREF_KEY_CONSENT_VALUE = "cookie_consent_value"
    private val PREF_KEY_CONSENT_EXPIRES = "cookie_consent_expires"
    private val PREF_KEY_YLE_REC_VALUE = "cookie_yle_rec_value"
    private val YLE_REC_COOKIE_NAME = "yle_rec"
    private val CONSENT_COOKIE_NAME = "yleconsent"

    const val YLE_DOMAIN = "melrivia.fi"

    /**
     * deleteSinunaCookies clears the jar's cookies for these hosts.
     */
    private val sinunaUrls = listOf(
        "https://login.iam.sinuna.fi".toHttpUrl(),
        "https://login.iam.qa.sinuna.fi".toHttpUrl()
    )

    /**
     * Replays the latest consent cookie to new subscribers; its value is null until saveYleConsent
     * first runs.
     */
    private val yleConsentCookieSubject = BehaviorSubject.create<Cookie>()

    init {
        // This must come before ensureYleConsentUpToDate, which reads the lateinit
        // sharedPreferences and would throw if injection had not happened yet.
        ObjectGraphProvider.getObjectGraph().inject(this)

        // Check consent cookie valid on app start
        ensureYleConsentUpToDate()
    }

    private fun getYleCookieJar() = OkHttp3ClientFactory.cookieJar

    private fun getYleLoginCookieKey(): String {
        // The test API flag switches which cookie name is looked up in the jar.
        return if (Utils.useTestApis)
            "yletestlogin"
        else
            "ylelogin"
    }

    private fun getYleLoginCookie(): Cookie? = getYleCookieJar().getYleCookieByName(getYleLoginCookieKey())

    fun getYleLoginCookieString(): String? = getYleLoginCookie()?.toString()

    fun getYleLoginCookieValueSafe(): String {
        getYleLoginCookie()?.let { cookie ->
            cookie.value?.let { cookieValue ->
                return cookieValue
            }
        }
        // Returns an empty string when there is no login cookie.
        return ""
    }

    fun getYleAbCookie(): Cookie? {
        return getYleCookieJar().getYleCookieByName("areena_ab")
    }

    @Suppress("UNUSED")
    fun getYleAbCookieValue(): String {
        getYleAbCookie()?.let { cookie ->
            cookie.value?.let { cookieValue ->
                return cookieValue
            }
        }
        return ""
    }

    fun getYleRecCookieValue(): String? {
        return getYleCookieJar().getYleCookieByName(YLE_REC_COOKIE_NAME)?.value
    }

    fun getYleConsentCookie(): Cookie? = yleConsentCookieSubject.value

    /**
     * distinctUntilChanged uses Cookie equality, so saving an identical consent cookie again is
     * not re-emitted to observers.
     */
    fun getYleConsentCookieObservable(): Observable<Cookie> = yleConsentCookieSubject.asObservable().distinctUntilChanged()

    fun getYleConsentCookieValue(): String? = getYleConsentCookie()?.value

    fun getYleDId(): String? = idProvider.yleDid

    fun ensureYleConsentUpToDate() {
        val cookieExpiresAt = sharedPreferences.getLong(PREF_KEY_CONSENT_EXPIRES, 0L)
        val cookieValue = sharedPreferences.getString(PREF_KEY_CONSENT_VALUE, null)

        // A stored expiry of 0 is the default and means nothing was saved; both the value and the
        // expiry must be present before anything is restored.
        if (cookieValue != null && cookieExpiresAt > 0L) {
            // persist is false because these values were just read from preferences.
            saveYleConsent(cookieValue, cookieExpiresAt, false)

            val yleRecValue = sharedPreferences.getString(PREF_KEY_YLE_REC_VALUE, null)
            // If parsing the consent value yields null, it counts as no personalization consent,
            // and the rec cookie is deleted.
            val hasPersonalizationConsent = parseConsentTagsCookie(cookieValue)
                ?.contains(FeatureGroup.Personalization.tag) ?: false

            if (hasPersonalizationConsent) {
                // An existing stored value is reused without writing it again; otherwise a new one
                // is generated and persisted.
                if (yleRecValue != null)
                    initializeYleRecCookie(yleRecValue, false)
                else
                    generateAndInitializeYleRecCookie(DateTime.now())
            } else {
                deleteYleRecCookie()
            }
        }
    }

    fun saveYleConsent(value: String, expiresAt: Long, persist: Boolean = true) {
        val cookieBuilder = Cookie.Builder()
            .name(CONSENT_COOKIE_NAME)
            .domain(YLE_DOMAIN)
            .path("/")
            .value(value)
            .expiresAt(expiresAt)

        val cookie = cookieBuilder.build()

        if (persist) {
            // apply writes asynchronously; the jar and subject below are updated right away either
            // way.
            sharedPreferences.edit()
                .putString(PREF_KEY_CONSENT_VALUE, cookie.value)
                .putLong(PREF_KEY_CONSENT_EXPIRES, cookie.expiresAt)
                .apply()
        }

        getYleCookieJar().saveYleCookie(cookie)
        // Emitted after the jar is updated, so a subscriber that reads the jar already finds the
        // new cookie.
        yleConsentCookieSubject.onNext(cookie)
    }

    fun generateAndInitializeYleRecCookie(now: DateTime) {
        val recCookieValue = generateYleRecCookieValue(now)
        initializeYleRecCookie(recCookieValue)
    }

    private fun initializeYleRecCookie(value: String, persist: Boolean = true) {
        // With no expiresAt, OkHttp builds a session cookie, and only the stored preference value
        // carries it across restarts.
        val cookieBuilder = Cookie.Builder()
            .name(YLE_REC_COOKIE_NAME)
            .domain(YLE_DOMAIN)
            .path("/")
            .value(value)

        val cookie = cookieBuilder.build()

        if (persist) {
            sharedPreferences.edit()
                .putString(PREF_KEY_YLE_REC_VALUE, cookie.value)
                .apply()
        }

        getYleCookieJar().saveYleCookie(cookie)
    }

    fun deleteYleRecCookie() {
        // Writing null removes the key, so the next start finds no stored rec value.
        sharedPreferences.edit()
            .putString(PREF_KEY_YLE_REC_VALUE, null)
            .apply()

        getYleCookieJar().deleteYleCookie(YLE_REC_COOKIE_NAME)
    }

    fun deleteSinunaCookies() {
        sinunaUrls.forEach(getYleCookieJar()::deleteCookiesByUrl)
    }

    // Current time in millis followed by nine random digits
    private fun generateYleRecCookieValue(now: DateTime): String {
        var ret = now.millis.toString()
        for (i in 0..8) {
            // Math.random() is below 1, so each step appends one digit from 0 to 9; for example,
            // 5000 millis gives "5000" plus nine digits, 13 characters in all.
            ret += (Math.random() * 10).toInt()
        }

        return ret
    }
}
