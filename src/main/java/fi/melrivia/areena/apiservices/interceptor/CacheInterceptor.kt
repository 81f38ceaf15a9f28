package fi.melrivia.areena.apiservices.interceptor

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets a request be answered from the HTTP cache while the cached reply is at most
 * maxStaleSeconds old.
 */
class CacheInterceptor(private val maxStaleSeconds: Int) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .cacheControl(CacheControl.Builder().maxStale(maxStaleSeconds, TimeUnit.SECONDS).build())
            .build()
        return chain.proceed(request)
    }
}
