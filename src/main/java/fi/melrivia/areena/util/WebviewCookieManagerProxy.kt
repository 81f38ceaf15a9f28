package fi.melrivia.areena.util

import android.content.Context
import android.webkit.CookieSyncManager
import java.io.IOException
import java.net.CookieManager
import java.net.CookieStore
import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import kotlin.text.Regex
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Sends cookies from both java.net's CookieManager API and OkHttp's CookieJar into the single
 * android.webkit.CookieManager store, so HTTP calls and WebViews share one set of cookies. On the
 * OkHttp side, saveFromResponse turns Cookie objects into Set-Cookie strings for put, and
 * loadForRequest splits get's Cookie header back into Cookie objects. Helper methods read cookies,
 * write them, or expire them by overwriting, either for YLE_URI or for a given URL. Most write
 * paths end with persistCookies. At construction the object subscribes to consent-cookie emissions
 * and stores each non-null one.
 */
class WebviewCookieManagerProxy(context: Context) : CookieManager(null, null), CookieJar {

    private val cookieSyncManager: CookieSyncManager = CookieSyncManager.createInstance(context)

    /**
     * Any exception from getInstance is logged and turned into null. Every caller uses ?. so that,
     * with no WebView cookie manager, cookie operations do nothing.
     */
    private fun getWebviewCookieManager(): android.webkit.CookieManager? {
        var cookieMan: android.webkit.CookieManager? = null
        try {
            cookieMan = android.webkit.CookieManager.getInstance()
        } catch (e: Exception) {
            Timber.e(e, "CookieManager instance retrieve failed")
        }
        return cookieMan
    }

    // Cookies from Set-Cookie and Set-Cookie2 headers are stored to the WebView
    // WebView cookies are loaded into the Cookie header

    @Throws(IOException::class)
    override fun put(uri: URI?, responseHeaders: MutableMap<String, MutableList<String>>?) {
        // With a null URI or header map, nothing is stored and nothing is flushed.
        if (uri != null && responseHeaders != null) {
            val url : String = uri.toString()
            for (headerKey in responseHeaders.keys) {
                // Header names are compared without regard to case, and every other header is
                // ignored.
                if (headerKey.equals("Set-Cookie2", true)
                    || headerKey.equals("Set-Cookie", true)) {
                    getWebviewCookieManager()?.apply {
                        // Each header value is stored on its own against the full URI string.
                        for (headerValue in responseHeaders.get(headerKey)!!) {
                            setCookie(url, headerValue)
                        }
                    }
                }
            }
            // Flushes once after all headers are handled, not once per cookie.
            persistCookies()
        }
    }

    @Throws(IOException::class)
    override fun get(
        uri: URI?,
        requestHeaders: MutableMap<String, MutableList<String>>?
    ): Map<String, List<String>> {
        // loadForRequest passes an empty map, so its calls always get past this null check.
        if (uri != null && requestHeaders != null) {
            val headerMap: HashMap<String, List<String>> = HashMap()
            // The WebView returns all matching cookies as one "a=1; b=2" string, which becomes a
            // single Cookie header value; with no cookies, the map comes back empty.
            val cookies = getWebviewCookieManager()?.getCookie(uri.toString())
            if (cookies != null) {
                headerMap["Cookie"] = listOf<String>(cookies)
            }
            return headerMap
        }
        throw IllegalArgumentException("Argument is null")
    }

    /**
     * Cookies are kept only in the WebView store, so there is no CookieStore to expose; callers
     * must use put/get or the CookieJar methods.
     */
    override fun getCookieStore(): CookieStore {
        throw UnsupportedOperationException()
    }

    /**
     * Example: two cookies become one "Set-Cookie" entry with two strings, each in
     * Cookie.toString() form including its attributes.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val headers = HashMap<String, MutableList<String>>()
        val setCookie : MutableList<String> = ArrayList(cookies.size)
        for (cookie in cookies) {
            setCookie.add(cookie.toString())
        }
        headers["Set-Cookie"] = setCookie
        // An IOException from put is only logged, so OkHttp never sees a failed save.
        try {
            put(url.toUri(), headers)
        } catch (e: IOException) {
            Timber.e(e, "Error adding cookies through okhttp")
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies : MutableList<Cookie> = ArrayList()
        try {
            val headers = get(url.toUri(), HashMap())
            for (headerValues in headers.values) {
                for (headerValue in headerValues) {
                    // Splitting "a=1; b=2" on ";" gives one string per cookie, and each is parsed
                    // against the request URL, so its domain defaults to that host.
                    for (c in headerValue.split(Regex(";"))) {
                        cookies.add(Cookie.parse(url, c)!!)
                    }
                }
            }
        } catch (e: IOException) {
            Timber.e(e, "error making cookie!")
        }
        return cookies
    }

    /** Gets the cookies stored in the WebView cookie jar for the given URL. */
    fun getWebviewCookiesForUrl(url: HttpUrl): List<Cookie> {
        // A null or empty cookie string yields an empty list, and any fragment that Cookie.parse
        // rejects is skipped.
        val cookieString = getWebviewCookieManager()?.getCookie(url.toString())
        val cookies: MutableList<Cookie> = mutableListOf()
        if (cookieString != null) {
            if (cookieString.length > 0) {
                for (cookieString in cookieString.split(";")) {
                    Cookie.parse(url, cookieString)?.let {
                        cookies.add(it)
                    }
                }
            }
        }
        return cookies
    }

    /** Not currently used. */
    private fun addDomainAndSecureFlagToCookieBasedOnUrl(url: HttpUrl, cookie: Cookie): Cookie {
        val builder = Cookie.Builder()
        builder.name(cookie.name).value(cookie.value).path(cookie.path).domain(url.host)

        if (url.isHttps) {
            builder.secure()
        }
        return builder.build()
    }

    /**
     * Returns the first cookie for YLE_URI with a matching name, or null when there is none.
     */
    fun getYleCookieByName(name: String): Cookie? {
        getWebviewCookiesForUrl(YLE_URI).let {
            for (itCookie in it) {
                if (itCookie.name == name) {
                    return itCookie
                }
            }
        }
        return null
    }

    fun saveYleCookie(cookie: Cookie) {
        // Stored under the host alone rather than a full URL, then flushed.
        getWebviewCookieManager()?.setCookie(YLE_URI.host, cookie.toString())
        persistCookies()
    }

    fun deleteYleCookie(name: String) {
        // Deletes by overwriting with an empty value, path "/", domain CookieUtils.YLE_DOMAIN and
        // an expiry one day in the past, so the store treats the cookie as expired.
        getWebviewCookieManager()?.setCookie(YLE_URI.host,
            Cookie.Builder().domain(CookieUtils.YLE_DOMAIN).name(name).value("").path("/")
                .expiresAt(DateTime().minusDays(1).millis).build().toString())
        persistCookies()
    }

    fun deleteCookie(url: HttpUrl, name: String, persistCookies: Boolean = true) {
        // Writes a host-only cookie with the same name, path "/" and an expiry one day ago, which
        // makes the WebView drop it.
        getWebviewCookieManager()?.setCookie(url.toString(),
            Cookie.Builder().hostOnlyDomain(url.host).name(name).value("").path("/")
                .expiresAt(DateTime().minusDays(1).millis).build().toString())
        // The flag lets batch deletions skip the flush for each cookie.
        if (persistCookies) persistCookies()
    }

    /**
     * Expires every cookie visible for the URL without flushing each one, then flushes once at the
     * end.
     */
    fun deleteCookiesByUrl(url: HttpUrl) = getWebviewCookiesForUrl(url).let {
        it.map { deleteCookie(url, it.name, false) }
        persistCookies()
    }


    /**
     * Writes the WebView's in-memory cookies to persistent storage.
     */
    private fun persistCookies() {
        getWebviewCookieManager()?.flush()
    }

    companion object {
        /**
         * The login cookies are read from (and written to) the configured login service's host; the fixed
         * site address stays the fallback before a configuration is loaded.
         */
        val YLE_URI: HttpUrl get() = Utils.appConfig.apiUrlConfig?.loginApiBaseUrl?.toHttpUrl()?.resolve("/") ?: "https://broadcaster.example".toHttpUrl()
    }

    init {
        // Each non-null emission goes through saveFromResponse and put into the WebView store and
        // is flushed; null emissions are ignored.
        CookieUtils.getYleConsentCookieObservable().subscribe { yleConsentCookieMaybe ->
            yleConsentCookieMaybe?.let { yleConsentCookie ->
                saveFromResponse(YLE_URI, listOf(yleConsentCookie))
            }
        }
    }
}
