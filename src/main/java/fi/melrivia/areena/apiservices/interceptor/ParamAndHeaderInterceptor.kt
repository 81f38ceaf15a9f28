package fi.melrivia.areena.apiservices.interceptor

import androidx.core.util.Pair
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Adds the given query parameters and headers to every request. A null list adds nothing; the
 * values are fixed when the interceptor is made (DynamicParamAndHeaderInterceptor reads them per
 * request).
 */
class ParamAndHeaderInterceptor(private val queryParams: Map<String, String>?,
                                private val headers: List<Pair<String, String>>? = null) :
        Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val httpUrlBuilder = request.url.newBuilder()

        queryParams?.let {
            for ((key, value) in it) {
                httpUrlBuilder.addQueryParameter(key, value)
            }
        }
        builder.url(httpUrlBuilder.build())

        headers?.let {
            for (header: Pair<String, String> in it) {
                builder.addHeader(header.first, header.second)
            }
        }

        return chain.proceed(builder.build())
    }
}
