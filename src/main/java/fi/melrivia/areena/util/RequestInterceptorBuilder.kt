/*
 * Builds an OkHttp interceptor that adds shared query parameters to each request URL and rewrites
 * its cache headers. Dependencies are injected from the object graph when the builder is created,
 * and cacheInSeconds and withAuth configure it.
 */
package fi.melrivia.areena.util

import android.content.Context

import fi.melrivia.areena.ObjectGraphProvider
import fi.melrivia.areena.user.CurrentUser

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import okhttp3.HttpUrl
import okhttp3.Interceptor

class RequestInterceptorBuilder {

    @Inject
    @Named("client")
    lateinit var client: String

    @Inject
    lateinit var appContext: Context

    /**
     * Providers are asked for a value on every intercepted request, not once when build() runs.
     */
    @Inject
    @Named("areena_api_app_id")
    lateinit var apiAppId: Provider<String>

    @Inject
    @Named("areena_api_app_key")
    lateinit var apiAppKey: Provider<String>

    @Inject
    @Named("language")
    lateinit var language: Provider<String>

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var configurationManager: ConfigurationManager

    private var cacheInSeconds: Int = 0
    private var auth: Boolean? = null

    init {
        ObjectGraphProvider.getObjectGraph().inject(this)
    }

    fun cacheInSeconds(seconds: Int): RequestInterceptorBuilder {
        cacheInSeconds = seconds

        return this
    }

    fun withAuth(auth: Boolean): RequestInterceptorBuilder {
        this.auth = auth

        return this
    }

    /**
     * The lambda reads cacheInSeconds and auth from this builder as each request runs, so setter
     * calls made after build() still change its behaviour.
     */
    fun build() = Interceptor {
        val originalRequest = it.request()
        val httpUrl = originalRequest.url.newBuilder()

        // A null auth counts as off; the header must equal exactly "true".
        if (auth == true || originalRequest.headers["appUiAuthRequired"] == "true") {
            addIfMissing(originalRequest.url, httpUrl, "app_id", apiAppId.get())
            addIfMissing(originalRequest.url, httpUrl, "app_key", apiAppKey.get())
        }

        addIfMissing(originalRequest.url, httpUrl, "language", language.get())
        addIfMissing(originalRequest.url, httpUrl, "v", Utils.appUiVersion)
        addIfMissing(originalRequest.url, httpUrl, "residenceInFinland", currentUser.isResidenceInFinland().toString())
        addIfMissing(originalRequest.url, httpUrl, "isInEU", Utils.isInPortabilityRegion.toString())
        addIfMissing(originalRequest.url, httpUrl, "country", configurationManager.country)
        addIfMissing(originalRequest.url, httpUrl, "client", client);

        Utils.forcedAbTestsForDevelopment?.let { tests ->
            addIfMissing(originalRequest.url, httpUrl, "areenaAb", tests)
        }

        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.url(httpUrl.build())

        if (cacheInSeconds > 0) {
            requestBuilder.addHeader("Cache-Control", "max-stale=" + cacheInSeconds)
        }

        var cacheHeader: String? = originalRequest.headers["appUiCacheTime"]
        if (cacheHeader != null) {
            // "-1" removes every Cache-Control header, including one from cacheInSeconds or the
            // original request. Any other value is appended as a further max-stale header, so two
            // can coexist, e.g. cacheInSeconds(60) plus "120" sends both max-stale=60 and
            // max-stale=120.
            if (cacheHeader == "-1") {
                // No cache
                requestBuilder.removeHeader("Cache-Control")
            } else {
                requestBuilder.addHeader("Cache-Control", "max-stale=" + cacheHeader)
            }
        }

        // Marker headers only carry options to this interceptor and are stripped before sending.
        requestBuilder.removeHeader("appUiCacheTime")
        requestBuilder.removeHeader("appUiAuthRequired")

        it.proceed(requestBuilder.build())
    }

    /**
     * Checks the untouched original URL, so a parameter the caller already set is never replaced
     * or duplicated.
     */
    private fun addIfMissing(original: HttpUrl, requestBuilder: HttpUrl.Builder, paramName: String, paramValue: String) {
        if (original.queryParameter(paramName) == null) {
            requestBuilder.addQueryParameter(paramName, paramValue)
        }
    }
}
