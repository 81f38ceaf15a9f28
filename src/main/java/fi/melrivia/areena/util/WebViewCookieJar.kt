/*
 * Keeps OkHttp's cookies and the Android WebView's cookies in one store by making the WebView
 * CookieManager the only backing store. OkHttp calls saveFromResponse and loadForRequest. These
 * turn cookies into header maps and go through put and get, which read and write the WebView
 * manager directly. Cookies published by RecCookieManager are also written in, under BASE_URL. The
 * companion helpers read the WebView cookies for a URL without going through OkHttp.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.webkit.CookieSyncManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.IOException
import java.net.CookieManager
import java.net.CookieStore
import java.net.URI

class WebViewCookieJar(context: Context, recCookieManager: RecCookieManager) :
        CookieManager(null, null), CookieJar {

    init {
        //Init cookie manager
        CookieSyncManager.createInstance(context)
        // distinctUntilChanged stops the same cookie from being rewritten on repeated emissions.
        // Null emissions are skipped.
        recCookieManager.cookieSubject.asObservable().distinctUntilChanged().subscribe { cookie ->
            if (cookie != null) {
                saveFromResponse(BASE_URL, listOf(cookie))
            }
        }
    }

    //Okhttp interface methods
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Each cookie is turned into a Set-Cookie header string, so put can treat OkHttp cookies
        // like response headers.
        val map: MutableMap<String, List<String>> = HashMap()
        val list = ArrayList<String>(cookies.size)
        cookies.forEach { list.add(it.toString()) }
        map["Set-Cookie"] = list
        try {
            this.put(url.toUri(), map)
        } catch (e:IOException) {
            timber.log.Timber.e(e, "Error adding cookies through okhttp")
        }

    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val listOfCookies: MutableList<Cookie> = mutableListOf()
        try {
            @Suppress("UNCHECKED_CAST")
            val cookies = this.get(url.toUri(), HashMap()) as HashMap<String, List<String>>
            cookies.values.forEach { list ->
                list.forEach { cookie ->
                    cookie.split(Regex(";")).forEach {
                        listOfCookies.add(Cookie.parse(url, it)!!)
                    }
                }
            }
        } catch (e: IOException) {
            timber.log.Timber.e(e, "error making cookie!")
        }

        return listOfCookies
    }


    //Cookie manager methods
    override fun put(uri: URI?, responseHeaders: Map<String, List<String>>?) {
        // Null arguments are ignored here, while get throws for them.
        if (uri == null || responseHeaders == null) {
            return
        }

        val baseUrl = uri.toString()

        // The header names are matched without regard to case.
        responseHeaders.keys.filterNotNull().filter {
            it.startsWith("Set-Cookie2", true) ||
                    it.startsWith("Set-Cookie", true)
        }.forEach {
            val cookieManager = getWebViewCookieManager()
            if (cookieManager != null) {
                val cookieList = responseHeaders[it]!!
                //Skip the login cookie when the login request asks to ignore it
                cookieList.forEach { cookie ->
                    if (cookie.contains("ylelogin")
                            && baseUrl.contains("user/login", true)
                            && baseUrl.contains("ignoreSetLoginCookie=true")) {
                        // This skips only the current cookie, and the rest of the list is still
                        // stored.
                        return@forEach
                    }
                    cookieManager.setCookie(baseUrl, cookie)
                }
            }
        }

        // Flushes so the written cookies are persisted, even if no Set-Cookie header was present.
        getWebViewCookieManager()?.flush()
    }

    override fun get(uri: URI?, requestHeaders: Map<String, List<String>>?): Map<String, List<String>> {
        if (uri == null || requestHeaders == null) {
            throw IllegalArgumentException("Argument is null")
        }

        val headers: MutableMap<String, List<String>> = HashMap()

        // When the WebView has no cookie for the URI or its manager cannot be obtained, an empty
        // map is returned.
        val cookie = getWebViewCookieManager()?.getCookie(uri.toString())

        if (cookie != null) {
            headers["Cookie"] = listOf(cookie)
        }

        return headers
    }

    /**
     * Storage goes through the WebView manager, so there is no separate CookieStore to hand out.
     */
    override fun getCookieStore(): CookieStore {
        throw UnsupportedOperationException()
    }


    companion object {
        /**
         * The URL used for cookies pushed from RecCookieManager and for findCookie lookups.
         */
        val BASE_URL: HttpUrl = "https://broadcaster.example".toHttpUrlOrNull()!!

        /**
         * Returns null instead of throwing, and every caller here skips its cookie work on null.
         */
        fun getWebViewCookieManager(): android.webkit.CookieManager? {
            return try {
                //CookieManager instance retrieve is failing sometimes
                android.webkit.CookieManager.getInstance()
            } catch (e: Exception) {
                timber.log.Timber.e(e, "CookieManager instance retrieve failed")
                null
            }
        }

        /**
         * Parses the cookies that the WebView stores for the given url
         */
        fun parseCookies(url: HttpUrl): ArrayList<Cookie> {
            val cookieString = getWebViewCookieManager()?.getCookie(url.toString())
            val cookieList = ArrayList<Cookie>()

            if (cookieString.isNullOrEmpty()) {
                return cookieList
            }

            // Parts that Cookie.parse rejects are dropped instead of failing the whole parse.
            cookieString.split(Regex(";")).forEach {
                val cookie = Cookie.parse(url, it)

                if (cookie != null) {
                    cookieList.add(cookie)
                }
            }

            return cookieList
        }

        /**
         * Matches the exact cookie name among the BASE_URL cookies and returns null when none
         * matches.
         */
        fun findCookie(name: String): Cookie? {
            return parseCookies(BASE_URL).firstOrNull { it.name == name }
        }
    }
}
