package fi.melrivia.areena.apiservices.interceptor

import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the network, never answering it from the HTTP cache.
 */
class NoCacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()
        return chain.proceed(request)
    }
}
