/*
 * Fetches the user's location info from the locations API, attaching app_id and app_key from
 * injected providers through an interceptor. refreshLocationsInfo first checks, on the io
 * scheduler, that the app config has API URLs. It fails with ConfigNotLoadedException when they
 * are missing, and only otherwise builds the Retrofit service and calls it. The service is rebuilt
 * from config, with a fresh client, on each access.
 */
package fi.melrivia.areena.apiservices.service

import fi.melrivia.areena.apiservices.interceptor.ParamAndHeaderInterceptor
import fi.melrivia.areena.apiservices.serviceinterface.LocationsApiServiceInterface
import fi.melrivia.areena.model.LocationInfo
import fi.melrivia.areena.service.ConfigNotLoadedException
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.SchedulerTransformer
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import rx.Observable
import rx.schedulers.Schedulers
import timber.log.Timber

@Singleton
class LocationsApiService @Inject constructor(
        @Named("areena_api_app_id") private val apiAppId: Provider<String>,
        @Named("areena_api_app_key") private val apiAppKey: Provider<String>,
        private val converterFactory: JacksonConverterFactory,
        private val rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
        private val configurationManager: ConfigurationManager) {

    private val service: LocationsApiServiceInterface get() {
        Timber.d("Service init")
        // The providers are read when the service is built, so each new service uses their current
        // credential values.
        val paramAndHeaderInterceptor = ParamAndHeaderInterceptor(mapOf("app_id" to apiAppId.get(), "app_key" to apiAppKey.get()), null)
        val client = OkHttp3ClientFactory.okHttpClient.newBuilder().addInterceptor(paramAndHeaderInterceptor).build()
        val apiUrls = configurationManager.appConfig.apiUrlConfig

        // The v3 locations URL is preferred over the older locations URL.
        var baseUrl =
                if (apiUrls != null) {
                    apiUrls.locationsApiBaseUrlv3
                            ?: apiUrls.locationsApiBaseUrl
                } else {
                    null
                }

        // When both URLs or the whole URL config are missing, a fixed host is used, chosen between
        // test and production by Utils.useTestApis.
        if (baseUrl == null) {
            baseUrl = if (Utils.useTestApis) "https://locations.api-test.example/v3/" else "https://locations.api.example/v3/"
        }

        val baseUrlWithSlash = Utils.uriAddTrailingSlashIfMissing(baseUrl!!)

        return Retrofit.Builder()
                .baseUrl(baseUrlWithSlash)
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory).build()
                .create(LocationsApiServiceInterface::class.java)
    }

    fun refreshLocationsInfo(): Observable<LocationInfo> {
        // Wrapping the check in fromCallable makes it run at subscription time. The exception then
        // reaches subscribers through onError rather than being thrown to the caller.
        return Observable.fromCallable {
                    val appConfig = Utils.appConfig
                    if (appConfig.apiUrlConfig == null) {
                        throw ConfigNotLoadedException("Config not loaded yet")
                    } else {
                        appConfig
                    }
                }
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // No extra query parameters are sent; the interceptor adds the credentials.
                    val queryParams = emptyMap<String, String>()

                    // The service is built inside flatMap, so it is created only after the config
                    // check passes.
                    service.getUserLocation(queryParams).compose(SchedulerTransformer())
                }
    }
}
