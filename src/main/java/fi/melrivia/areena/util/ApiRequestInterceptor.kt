/*
 * Adds shared query parameters and cache headers to each outgoing OkHttp request, then passes it
 * down the chain. Settings and RequestHeaderConfig supply the values. Each key is checked against
 * the original URL, so a parameter the caller already set keeps the caller's value. Two marker
 * headers steer auth and caching for a single request and are stripped before the request is sent.
 */
package fi.melrivia.areena.util

import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import okhttp3.Interceptor
import okhttp3.Response

class ApiRequestInterceptor(
    private val settings: RequestHeaderConfig.InterceptorSettings,
    private val requestConfig: RequestHeaderConfig
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = request.url
        val newUrl = url.newBuilder()
        val apiClientConfig = requestConfig.apiClientConfigProvider



        // Credentials are added when the settings require auth or the request's marker header is
        // exactly the text true; any other value counts as no.
        if (settings.authRequired || request.headers["appUiAuthRequired"] == "true") {
            settings.addQueryParamIfAbsent(
                url,
                newUrl,
                "app_id",
                apiClientConfig.getClientIdForEnvironment()
            )
            settings.addQueryParamIfAbsent(
                url,
                newUrl,
                "app_key",
                apiClientConfig.getClientSecretForEnvironment()
            )
        }
        settings.addQueryParamIfAbsent(
            url,
            newUrl,
            "language",
            requestConfig.languageProvider.languageCode
        )
        // A null override preference becomes an empty string, so v is then sent with an empty
        // value.
        settings.addQueryParamIfAbsent(
            url, newUrl, "v",
            if (apiClientConfig.isApiVersionOverrideEnabled())
                apiClientConfig.preferences.getString("pref_override_api_version", "") ?: ""
            else
                Utils.appUiVersion
        )
        settings.addQueryParamIfAbsent(
            url,
            newUrl,
            "residenceInFinland",
            requestConfig.currentUser.isResidenceInFinland().toString()
        )
        settings.addQueryParamIfAbsent(
            url,
            newUrl,
            "isInEU",
            AppUtils.instance.isInPortabilityRegion.toString()
        )
        settings.addQueryParamIfAbsent(
            url,
            newUrl,
            "country",
            apiClientConfig.configurationManager.country
        )
        settings.addQueryParamIfAbsent(url, newUrl, "client", requestConfig.clientNameSupplier())

        val config: ApiUrlConfig?  = AppUtils.instance.configurationManager.get().config.apiUrlConfig
        config?.forcedAbTests

        val builder = request.newBuilder()
        builder.url(newUrl.build())

        // With maxStaleSeconds 60 the request gains max-stale=60; zero or a negative value adds
        // nothing.
        if (settings.maxStaleSeconds > 0) {
            builder.addHeader("Cache-Control", "max-stale=" + settings.maxStaleSeconds)
        }
        val cacheTime: String? = request.headers["appUiCacheTime"]
        if (cacheTime != null) {
            // Minus one removes every Cache-Control header, including one just added from
            // settings. Any other value is appended, so settings 60 and header 300 send both
            // max-stale=60 and max-stale=300.
            if (cacheTime == "-1") {
                builder.removeHeader("Cache-Control")
            } else {
                builder.addHeader("Cache-Control", "max-stale=$cacheTime")
            }
        }
        // The markers are removed only after being read above, so the server never receives them.
        builder.removeHeader("appUiCacheTime")
        builder.removeHeader("appUiAuthRequired")

        return chain.proceed(builder.build())
    }

}
