/*
 * Decides what a failed API URL config request turns into. If the cached config already has a base
 * URL, that cached config is used, whatever the error was. Otherwise, an SSL handshake failure
 * whose deepest cause mentions the out-of-date interval becomes a ValidationException, and every
 * other error is passed on unchanged.
 */
package fi.melrivia.areena.config

import rx.Observable
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.model.AppConfig
import fi.melrivia.areena.util.ValidationException
import javax.net.ssl.SSLHandshakeException
import timber.log.Timber
import rx.internal.util.l_2

internal class ApiUrlFallback(private val cachedConfig: AppConfig?) : Function1<Throwable, Observable<ApiUrlConfig>> {
    override fun invoke(e: Throwable): Observable<ApiUrlConfig> =
        if (cachedConfig?.apiUrlConfig?.areenaApiBaseUrl != null) {
            Timber.d("Using cached apiUrlConfig")
            l_2(cachedConfig.apiUrlConfig)
        } else if (e is SSLHandshakeException) {
            //look at the root cause of the handshake failure
            var ex: Throwable = e
            while (ex.cause != null) {
                ex = ex.cause!!
            }
            val message = ex.message
            // Only the root cause's message is checked; the outer exception's own message is never
            // looked at.
            if (message != null && message.contains("interval is out-of-date")) {
                Observable.i(ValidationException(message))
            } else {
                Observable.i(e)
            }
        } else {
            Timber.d("Using cached apiUrlConfig")
            Observable.i(e)
        }
}
