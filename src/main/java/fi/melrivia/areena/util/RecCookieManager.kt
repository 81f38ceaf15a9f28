/*
 * Keeps the consent cookie and the rec cookie in SharedPreferences and mirrors them into the
 * WebView cookie manager, flushing after each write. restoreConsent replays the stored values at
 * startup, consent first. The rec cookie is then restored, generated or cleared, depending on
 * whether the consent tags include personalization. Consent cookies are also pushed to
 * cookieSubject.
 */
package fi.melrivia.areena.util

import android.content.SharedPreferences
import app.network.config.ApiUrlResolver
import fi.melrivia.areena.analytics.AnalyticsField
import fi.melrivia.areena.feature.FeatureGroup
import fi.melrivia.areena.feature.parseConsentTagsCookie
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.joda.time.DateTime

class RecCookieManager(private val sharedPreferences: SharedPreferences, private val idProvider: AnalyticsField, private val apiClientConfigProvider: ApiUrlResolver) {
    val loginUrls: List<HttpUrl> = listOf("https://login.iam.identity.example", "https://login.iam.qa.identity.example").map { it.toHttpUrl() }
    /**
     * As a BehaviorSubject it hands the latest consent cookie to each new subscriber.
     */
    val cookieSubject: rx.subjects.BehaviorSubject<Cookie> = rx.subjects.BehaviorSubject.create()

    fun restoreConsent() {
        val preferences = sharedPreferences
        val expires = preferences.getLong("cookie_consent_expires", 0)
        val value = preferences.getString("cookie_consent_value", null)
        // Both the value and a positive expiry must be stored; otherwise nothing is restored and
        // the rec cookie is left alone.
        if (value != null && expires > 0) {
            setConsentCookie(expires, value, false)

            val recValue = preferences.getString("cookie_yle_rec_value", null)

            // A tag list that fails to parse counts as no personalization, which clears the rec
            // cookie.
            val shouldPersonalize = parseConsentTagsCookie(value)
                ?.contains(FeatureGroup.Personalization.tag) ?: false
            if (shouldPersonalize) {
                if (recValue != null) {
                    setRecCookie(recValue, false)
                } else {
                    writeRecCookie(DateTime())
                }
            } else {
                clearRecCookie()
            }
        }
    }

    /**
     * The WebView steps are skipped when no cookie manager is returned, but the subject still
     * emits.
     */
    fun setConsentCookie(expires: Long, value: String, persist: Boolean) {
        val cookie = Cookie.Builder().name("yleconsent").domain("broadcaster.example")
            .path("/").value(value).expiresAt(expires).build()
        if (persist) {
            sharedPreferences.edit()
                .putString("cookie_consent_value", cookie.value)
                .putLong("cookie_consent_expires", cookie.expiresAt).apply()
        }
        WebViewCookieJar.getWebViewCookieManager()?.setCookie(WebViewCookieJar.BASE_URL.host, cookie.toString())
        WebViewCookieJar.getWebViewCookieManager()?.flush()
        cookieSubject.onNext(cookie)
    }

    fun writeRecCookie(currentDate: DateTime) {
        // Appends nine random values, one per pass over 0..8, after the text of currentDate.millis.
        val recValue = StringBuilder(currentDate.millis.toString())
        for (i in 0..8) {
            // Each digit is 0 to 9, because random in [0,1) is multiplied by 10 and truncated.
            // Millis 1234 gives 1234 followed by nine digits, 13 characters in total.
            recValue.append((Math.random() * 10).toInt())
        }
        setRecCookie(recValue.toString(), true)
    }

    fun setRecCookie(recValue: String, persist: Boolean) {
        // Without expiresAt this is a session cookie.
        val yleRec = Cookie.Builder().name("yle_rec").domain("broadcaster.example").path("/").value(recValue).build()
        if (persist) {
            sharedPreferences.edit().putString("cookie_yle_rec_value", yleRec.value).apply()
        }
        WebViewCookieJar.getWebViewCookieManager()?.setCookie(WebViewCookieJar.BASE_URL.host, yleRec.toString())
        WebViewCookieJar.getWebViewCookieManager()?.flush()
    }

    fun getAbTestValue(): String {
        return WebViewCookieJar.findCookie("areena_ab")?.value ?: ""
    }

    fun clearRecCookie() {
        // A null string removes the stored key. The WebView copy is overwritten by an empty cookie
        // that expired a day ago.
        sharedPreferences.edit().putString("cookie_yle_rec_value", null).apply()
        val current = DateTime()
        val expired = Cookie.Builder().domain("broadcaster.example").name("yle_rec").value("")
            .path("/").expiresAt(
                current.minusDays(1).millis
            ).build()
        WebViewCookieJar.getWebViewCookieManager()?.setCookie(WebViewCookieJar.BASE_URL.host, expired.toString())
        WebViewCookieJar.getWebViewCookieManager()?.flush()
    }

    fun getCookieJar(): WebViewCookieJar {
        // Reading the value creates the shared jar on first use, including its legacy migration.
        return HttpClientProvider.cookieJar.value
    }

    fun getLoginCookieValue(): String {
        // The cookie name depends on testApiEnabled, and a missing cookie yields an empty string.
        return WebViewCookieJar.findCookie(if (apiClientConfigProvider.testApiEnabled) "yletestlogin" else "ylelogin")?.value ?: ""
    }
}
