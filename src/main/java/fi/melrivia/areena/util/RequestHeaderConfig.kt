/*
 * Groups the providers that ApiRequestInterceptor reads, with the per-interceptor settings as an
 * inner class.
 */
package fi.melrivia.areena.util

import app.network.config.ApiUrlResolver
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.user.CurrentUser
import okhttp3.HttpUrl

class RequestHeaderConfig(
    val languageProvider: LanguageManager,
    val clientNameSupplier: () -> String,
    val currentUser: CurrentUser,
    val apiClientConfigProvider: ApiUrlResolver) {
    inner class InterceptorSettings {
        var authRequired = false
        var maxStaleSeconds = 0

        public fun addQueryParamIfAbsent(url: HttpUrl, newUrl: HttpUrl.Builder, key: String, value: String) {
            // Checks the original URL, not the builder, so calling twice for a key missing from
            // the original adds it twice.
            if (url.queryParameter(key) == null) {
                newUrl.addQueryParameter(key, value)
            }
        }
    }
}
