/*
 * Adds query parameters and headers to every outgoing request. Both come from supplier functions
 * that run again on each call, so the values can change between requests. Either supplier may be
 * null or return null, and then that step is skipped.
 */
package fi.melrivia.areena.apiservices.interceptor

import androidx.core.util.Pair
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class DynamicParamAndHeaderInterceptor(private val queryParams: (() -> Map<String, String>?)?,
                                       private val headers: (() -> List<Pair<String, String>>?)? = null) :
        Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val httpUrlBuilder = request.url.newBuilder()

        queryParams?.invoke()?.let {
            for ((key, value) in it) {
                httpUrlBuilder.addQueryParameter(key, value)
            }
        }
        builder.url(httpUrlBuilder.build())

        headers?.invoke()?.let {
            for (header: Pair<String, String> in it) {
                // addHeader appends, so a header name already on the request gets a second value
                // instead of being replaced.
                builder.addHeader(header.first, header.second)
            }
        }

        return chain.proceed(builder.build())
    }
}
