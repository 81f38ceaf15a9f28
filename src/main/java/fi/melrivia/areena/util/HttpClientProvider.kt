/*
 * Builds OkHttp clients that all derive from one base client and share one cookie jar and, by
 * default, one disk cache. Clients, jar and cache are created lazily by the factory objects. Those
 * factories read context and cookieUtils, so the init block must inject them before any lazy value
 * is read. createClient is the one place where timeouts, the cache and the user-agent interceptor
 * are applied.
 */
package fi.melrivia.areena.util

import android.annotation.SuppressLint
import android.os.Build
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import fi.melrivia.areena.ComponentHolder
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import timber.log.Timber
import fi.melrivia.areena.apiservices.interceptor.UserAgentInterceptor
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

@SuppressLint("StaticFieldLeak")
object HttpClientProvider : ClientConfig() {
    private val sharedClient = lazy(DefaultHttpClientFactory)
    val apiClient = lazy(CachedHttpClientFactory)
    private val httpCache = lazy(HttpCacheFactory)

    /**
     * Built eagerly when the object is first touched. Every client copies it through newBuilder,
     * so all clients share its connection pool and dispatcher.
     */
    private val baseClient: OkHttpClient = OkHttpClient.Builder().apply {
        // Devices below Android 5.1 get TLS 1.2 through a custom socket factory
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                val sslSocketFactory: SSLContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName)
                // Use default trust manager
                val trustManagers = arrayOf<TrustManager>(TlsSocketFactory.trustManager)

                sslSocketFactory.init(null, trustManagers, null)
                this.sslSocketFactory(TlsSocketFactory(sslSocketFactory.socketFactory), TlsSocketFactory.trustManager)
                Timber.d("Enabling TLS 1.2 on pre-lollipop")
            } catch (e: Exception) {
                Timber.e(e, "Error while setting TLS 1.2 compatibility")
            }
        }
    }.build()

    val cookieJar = lazy(CookieJarFactory)

    /**
     * Runs after the property initializers above, and restoreConsent is called once, on first
     * access to this object.
     */
    init {
        ComponentHolder.getComponent().inject(this)
        cookieUtils.restoreConsent()
    }

    fun getSharedClient(): OkHttpClient {
        return sharedClient.value
    }


    private object CookieJarFactory : () -> WebViewCookieJar {
        override fun invoke(): WebViewCookieJar {
            val jar = WebViewCookieJar(context, cookieUtils)
            val cache = SetCookieCache()
            val legacyJar = PersistentCookieJar(cache, SharedPrefsCookiePersistor(context))
            // Copy the cookies held by the legacy jar into the new one, then clear the legacy jar
            for (cookie in cache) {
                val url = "${if (cookie.secure) "https://" else "http://"}${cookie.domain}${cookie.path}".toHttpUrlOrNull()
                if (url != null) {
                    jar.saveFromResponse(url, listOf(cookie))
                }
            }
            // Clearing both the cache and the persistor leaves nothing to copy on later runs.
            synchronized(legacyJar) {
                legacyJar.cache.clear()
                legacyJar.persistor.clear()
            }
            return jar
        }
    }

    private object DefaultHttpClientFactory : () -> OkHttpClient {
        @SuppressLint("DefaultLocale")
        override fun invoke(): OkHttpClient {
            return createClient()
        }
    }

    private object CachedHttpClientFactory : () -> OkHttpClient {

        override fun invoke(): OkHttpClient {
            Timber.d("CACHE: getting okclient")
            // Uses shorter 10 second timeouts and an explicit null cache, so this client never
            // uses the disk cache.
            return createClient(connectTimeout = 10, readTimeout = 10, cache = null)
        }

    }
    /**
     * Default arguments are evaluated on each call, so the first call that relies on the default
     * cache creates it, and passing null disables caching. Every client gets the same lazily
     * created cookie jar.
     */
    fun createClient(
        connectTimeout: Int = 15,
        readTimeout: Int = 20,
        cache: Cache? = httpCache.value,
        userAgentInterceptor: Interceptor = UserAgentInterceptor(false)
    ): OkHttpClient {
        Timber.d("Build new okHttp")
        val builder = baseClient.newBuilder()
        builder.addInterceptor(userAgentInterceptor)
        cache?.let {
            builder.cache(cache)
        }
        builder.cookieJar(cookieJar.value)
            .connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
        return builder.build()
    }

    private object HttpCacheFactory :
        () -> Cache? {
        override fun invoke(): Cache? {
            // Returns null when there is no cache directory, and createClient then builds the
            // client without a cache.
            return context.cacheDir?.let { cachesDir ->
                val cache = Cache(File(cachesDir.absolutePath, "HttpCache"), 10L * 1024L * 1024L) // 10MB
                Timber.d("Cache set")
                cache
            }
        }
    }

}
