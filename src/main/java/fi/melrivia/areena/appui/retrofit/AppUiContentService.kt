package fi.melrivia.areena.appui.retrofit

import androidx.core.util.Pair

import fi.melrivia.areena.ObjectGraphProvider
import fi.melrivia.areena.apiservices.interceptor.ParamAndHeaderInterceptor
import fi.melrivia.areena.appui.serializer.AreenaObjectMapper
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.Utils

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import okhttp3.Interceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Creates access to the appui api with the api params and caching.
 */
object AppUiContentService {

    private const val DEFAULT_CACHE_TIME_SECONDS = 60

    lateinit var language: Provider<String>
    lateinit var country: Provider<String>

    lateinit var apiAppId: Provider<String>
    lateinit var apiAppKey: Provider<String>

    /**
     * Runs on first access of the object. It must fill the lateinit providers through setup before
     * getService reads them.
     */
    init {
        ObjectGraphProvider.getObjectGraph().inject(this)
    }

    @Inject
    fun setup(@Named("language") language: Provider<String>,
              @Named("country") country: Provider<String>,
              @Named("areena_api_app_id") apiAppId: Provider<String>,
              @Named("areena_api_app_key") apiAppKey: Provider<String>) {
        this.language = language
        this.country = country

        this.apiAppId = apiAppId
        this.apiAppKey = apiAppKey
    }

    /**
     * Lets Java callers omit the cache time and get the 60 second default.
     */
    @JvmOverloads
    fun getService(cacheTimeSeconds: Int = DEFAULT_CACHE_TIME_SECONDS): AppUiContentServiceInterface {

        // Retrofit rejects a base URL whose path does not end in '/', so the slash is added when
        // missing.
        val appUiUrl = Utils.uriAddTrailingSlashIfMissing(Utils.appConfig.areenaApiBaseUrl)

        val cacheInterceptor = getRequestInterceptorWithCacheInSeconds(cacheTimeSeconds, true)

        // Each call builds a fresh client and Retrofit instance from the shared client, so each
        // service gets its own cache interceptor.
        val okHttpClient = OkHttp3ClientFactory.okHttpClient.newBuilder()
                .addInterceptor(cacheInterceptor)
                .build()

        return Retrofit.Builder().baseUrl(appUiUrl).client(okHttpClient)
                .addConverterFactory(JacksonConverterFactory.create(AreenaObjectMapper.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(AppUiContentServiceInterface::class.java)
    }

    /**
     * Returns an interceptor which includes the basic params for api
     * in addition to the cache param for this service request.
     * @param seconds Cache time in seconds
     * *
     * @param yleApiAuthenticated if true 'app_id' and 'app_key' will be written to the params
     * *
     * @return interceptor using basic params and the ones given.
     */
    private fun getRequestInterceptorWithCacheInSeconds(seconds: Int, yleApiAuthenticated: Boolean): Interceptor {

        // The providers are read when getService is called. A language or country change only
        // affects services created afterwards.
        val map = hashMapOf<String, Any>()
        if (yleApiAuthenticated) {
            map.put("app_id", apiAppId.get())
            map.put("app_key", apiAppKey.get())
        }
        map.put("language", language.get())
        map.put("v", Utils.appUiVersion)
        map.put("country", country.get())

        val paramsList = mutableListOf<Pair<String, String>>()
        // With 0 or a negative value no Cache-Control header is added. With 60, the header is
        // "max-stale=60", so a cached response up to 60 seconds past expiry may be served.
        if (seconds > 0) paramsList.add(Pair("Cache-Control", "max-stale=$seconds"))

        return ParamAndHeaderInterceptor(map, paramsList)
    }
}
