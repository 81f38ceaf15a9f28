/*
 * Builds Retrofit clients that fetch the app's configuration documents and exposes the two fetches
 * as observables. The global config comes from a URL given by the configuration manager, through a
 * client with a cache interceptor. The URL config comes from a device-specific URL, through a
 * client that turns off caching and adds the clock drift corrector. Each fetch builds a new OkHttp
 * client and Retrofit instance from the shared factory client. The result then goes through the
 * scheduler transformer.
 */
package fi.melrivia.areena.apiservices.service

import android.net.Uri
import android.os.Build
import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.apiservices.interceptor.CacheInterceptor
import fi.melrivia.areena.apiservices.interceptor.ClockDriftCorrectorInterceptor
import fi.melrivia.areena.apiservices.interceptor.NoCacheInterceptor
import fi.melrivia.areena.apiservices.serviceinterface.ApiConfigsServiceInterface
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.CookieUtils
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.SchedulerTransformer
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import rx.Observable
import timber.log.Timber

@Singleton
class ApiConfigsService @Inject constructor(
    @param:Named("areena_configuration_url") private val configurationUrl: String,
    private val configurationManager: ConfigurationManager,
    private val converterFactory: JacksonConverterFactory,
    private val rxJavaCallAdapterFactory: RxJavaCallAdapterFactory) {

    /**
     * Appends the device manufacturer, model and OS release, the current epoch milliseconds and
     * the id from CookieUtils as query parameters. Because of the time value, each call yields a
     * different URL.
     */
    private fun getDeviceSpecificConfigUrl(): String {
        val builder = Uri.parse(configurationUrl).buildUpon()
                .appendQueryParameter("manufacturer", Build.MANUFACTURER)
                .appendQueryParameter("model", Build.MODEL)
                .appendQueryParameter("version", Build.VERSION.RELEASE)
                .appendQueryParameter("time", Date().time.toString())
                .appendQueryParameter("did", CookieUtils.getYleDId())

        return builder.build().toString()
    }

    private fun getConfigurationGlobalUrl(): String {
        return configurationManager.getAreenaGlobalConfigUrl()
    }

    /**
     * Builds a fresh client on every call. newBuilder keeps the shared client's settings, and the
     * interceptors added here apply only to this new client.
     */
    fun getService(useToUpdateTime: Boolean): ApiConfigsServiceInterface {
        Timber.d("Service init (useToUpdateTime:%s)", useToUpdateTime)
        val httpClientBuilder = OkHttp3ClientFactory.okHttpClient.newBuilder()
        // Only one branch applies. With useToUpdateTime the client gets NoCacheInterceptor plus
        // ClockDriftCorrectorInterceptor; otherwise it gets only CacheInterceptor(300).
        httpClientBuilder.addInterceptor(if (useToUpdateTime) NoCacheInterceptor() else CacheInterceptor(300))

        if (useToUpdateTime) {
            httpClientBuilder.addInterceptor(ClockDriftCorrectorInterceptor())
        }

        val okHttpClient = httpClientBuilder.build()

        // The service methods take full URLs, so the base URL is only a placeholder
        val builder = Retrofit.Builder()
                .baseUrl("http://api.example")
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build()

        return builder.create(ApiConfigsServiceInterface::class.java)
    }

    fun fetchApiGlobalConfigObservable(): Observable<ApiGlobalConfig> {
        return getService(false).fetchApiGlobalConfigObservable(getConfigurationGlobalUrl())
                .compose(SchedulerTransformer())
    }

    /**
     * Passes true, so this fetch is the uncached one that goes through the clock drift corrector.
     * The time parameter is taken when this method is called, not when the observable is
     * subscribed.
     */
    fun fetchApiUrlConfigObservable(): Observable<ApiUrlConfig> {
        return getService(true).fetchApiUrlConfigObservable(getDeviceSpecificConfigUrl())
                .compose(SchedulerTransformer())
    }
}
