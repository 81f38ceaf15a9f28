/*
 * Passes each request on unchanged, then reports two kinds of response to the log and to
 * Crashlytics. The first is a failed response on a profile, login or push-notification URL, tagged
 * with the current user's key. The second is any response whose body is not JSON, except 204. The
 * response goes back to the caller as received. Only a peeked in-memory copy of the body is read
 * for the messages.
 */
package fi.melrivia.areena.apiservices.interceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.HttpClientErrorResponseException
import fi.melrivia.areena.util.HttpContentTypeException
import fi.melrivia.areena.util.HttpResponseException
import fi.melrivia.areena.util.HttpServerErrorResponseException
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Interceptor that logs failed user related responses and non-JSON responses to Firebase.
 */
class LogInterceptor @Inject constructor(private val currentUser: CurrentUser): Interceptor {

    companion object {
        private const val HTTP_RESPONSE_NO_CONTENT = 204
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Peek the body so the original response body stays readable for the caller.
        val responseBody = response.peekBody(Long.MAX_VALUE)

        if (!response.isSuccessful) {
            val url = chain.request().url.toString()

            // Matching is by substring anywhere in the full URL, query string included, so a query
            // value containing "login" also matches.
            if (url.contains("ui/profile") || url.contains("v1/profile") || url.contains("login") || url.contains("ui/push-notifications")) {
                val error = when {
                    // The exception type comes from the first digit of the status code. For
                    // example, 503 gives a server error and 404 a client error. Any other
                    // unsuccessful code, such as a 3xx, gives the generic HttpResponseException.
                    response.code.toString().startsWith("5") -> HttpServerErrorResponseException(
                            "Response: $response, ResponseBody: ${responseBody.string()}, userSK: ${currentUser.userSk}")
                    response.code.toString().startsWith("4") -> HttpClientErrorResponseException(
                            "Response: $response, ResponseBody: ${responseBody.string()}, userSK: ${currentUser.userSk}")
                    else -> HttpResponseException("Response: $response, ResponseBody: ${responseBody.string()}, userSK: ${currentUser.userSk}")
                }

                Timber.d("LOG FIREBASE. userSK: ${currentUser.userSk}")
                Timber.e(error)
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }

        // Log responses that are not JSON, except 204 No Content
        if (responseBody.contentType()?.subtype != "json" && response.code != HTTP_RESPONSE_NO_CONTENT) {
            // A missing content type also counts as not JSON, because the null-safe subtype is
            // then null. A subtype such as "problem+json" is not equal to "json", so it is
            // reported too.
            val exception = HttpContentTypeException(
                    "URL: ${chain.request().url}, ContentType: ${responseBody.contentType()}, Response: $response, ResponseBody: ${responseBody.string()}")
            Timber.d("LOG FIREBASE")
            Timber.e(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        return response
    }
}
