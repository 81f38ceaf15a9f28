/*
 * Builds the app's OkHttp clients from one base client, which gets its optional TLS-handshake and
 * HTTP logging interceptors and its TLS 1.2 setup once in init. The cookie jar, the disk cache and
 * both public clients are created lazily on first use. createOkHttpClient derives each client from
 * the base with newBuilder and adds a user-agent interceptor, the shared cookie jar, an optional
 * cache and its own timeouts.
 */
package fi.melrivia.areena.util

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import fi.melrivia.areena.ObjectGraphProvider
import fi.melrivia.areena.apiservices.interceptor.UserAgentInterceptor
import fi.melrivia.areena.util.Tls12SocketFactory.Companion.enableTls12
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

object OkHttp3ClientFactory : OkHttp3ClientFactoryHolder() {

    private val client: OkHttpClient

    init {
        val builder = OkHttpClient
            .Builder()

        if (DebugLogging.tlsHandshakeLoggingEnabled) {
            builder.addInterceptor(HandshakeDebuggerInterceptor())
        }
        builder.enableTls12()

        if (DebugLogging.httpLoggingEnabled) {
            builder.addInterceptor(
                    HttpLoggingInterceptor()
                            .apply {
                                level = HttpLoggingInterceptor.Level.BASIC
                            }
            )
        }

        client = builder.build()
        // Injection sets appContextProvider through setup, and every lazy member below reads it,
        // so none of them may be touched before this line runs.
        ObjectGraphProvider.getObjectGraph().inject(this)
    }

    val cookieJar: WebviewCookieManagerProxy by lazy {
        WebviewCookieManagerProxy(appContextProvider.get()).apply proxy@{
            // if any cookies persisted with persistentCookieJar, move them to the cookie manager
            getOldPersistentCookieJar().apply {
                cookies.forEach { c ->
                    val url = "${if (c.secure) "https://" else "http://"}${c.domain}${c.path}"
                    url.toHttpUrlOrNull()
                        ?.let { this@proxy.saveFromResponse(it, listOf(c)) }
                }
                // after moving, clear previous cookies
                clear()
            }
        }
    }

    internal fun getOldPersistentCookieJar() = IterablePersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContextProvider.get())
    )

    val okHttpClient: OkHttpClient by lazy {
        OkHttp3ClientFactory.createOkHttpClient()
    }

    val okHttpClientForPlayer: OkHttpClient by lazy {
        Timber.d("CACHE: getting okclient")
        OkHttp3ClientFactory.createOkHttpClient(10, 10, null, UserAgentInterceptor(true))
    }

    private val requestCache: Cache? by lazy {
        appContextProvider.get().cacheDir?.let { cacheDir ->
            val cacheSize = 10L * 1024 * 1024
            Cache(File(cacheDir.absolutePath, "HttpCache"), cacheSize).also {
                Timber.d("Cache set")
            }
        }
    }

    fun createOkHttpClient(
            connectTimeoutSeconds: Int = 15,
            readTimeoutSeconds: Int = 20,
            cache: Cache? = requestCache,
            userAgentInterceptor: UserAgentInterceptor = UserAgentInterceptor(false)
    ): OkHttpClient {
        Timber.d("Build new okHttp")
        // newBuilder keeps the base client's interceptors, so the user-agent interceptor runs
        // after them, and the derived clients share the base client's connection pool.
        return client.newBuilder()
            .addInterceptor(userAgentInterceptor)
            .apply {
                if (cache != null) {
                    cache(cache)
                }
            }
            .cookieJar(cookieJar)
            .connectTimeout(connectTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            .build()
    }
}
