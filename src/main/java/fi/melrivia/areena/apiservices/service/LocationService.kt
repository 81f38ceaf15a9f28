/*
 * Fetches current location info through a Retrofit client assembled anew on each fetchLocations
 * call. The call first requires a loaded API URL config. It then builds an HTTP client that
 * appends app_id and app_key query parameters and resolves a base URL. Finally it wires in the
 * converter and call adapter factories that the init block stores from the constructor.
 */
package fi.melrivia.areena.apiservices.service

import api.LocationApi
import rx.Observable
import app.network.config.ApiUrlResolver
import fi.melrivia.areena.model.LocationInfo
import fi.melrivia.areena.service.ConfigNotLoadedException
import fi.melrivia.areena.util.HttpClientProvider
import timber.log.Timber
import network.AppendQueryParametersInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import xg.j_2
import zg.a_2

/**
 * Implementation of locations related calls for api.
 */
class LocationService(
    apiClientConfigProvider: ApiUrlResolver,
    rxJavaCallAdapterFactory: j_2,
    converterFactory: a_2
) {
    private val converterFactory: a_2
    private val rxJavaCallAdapterFactory: j_2
    private val apiClientConfigProvider: ApiUrlResolver

    fun fetchLocations(): Observable<LocationInfo> {
        val configurationManager = apiClientConfigProvider.configurationManager
        // Checked before anything else; without it nothing is built and a ConfigNotLoadedException
        // is passed to Observable.i.
        val isUninitialized = configurationManager.config.apiUrlConfig==null
        if (isUninitialized) {
            return Observable.i(ConfigNotLoadedException())
        }

        Timber.d("Service init")
        val apiUrlConfig = configurationManager.config.apiUrlConfig
        val clientIdForEnvironment: String = apiClientConfigProvider.clientIdForEnvironment
        val clientSecretForEnvironment: String = apiClientConfigProvider.clientSecretForEnvironment
        val commonQueryParams = mapOf(
            "app_id" to clientIdForEnvironment,
            "app_key" to clientSecretForEnvironment
        )

        // Built with newBuilder from the shared client, so the credential interceptor is added
        // only to this copy.
        val httpClient: OkHttpClient = HttpClientProvider.instance
            .newBuilder()
            .addInterceptor(AppendQueryParametersInterceptor(null, commonQueryParams))
            .build()

        // Prefers the v3 locations URL from config, then locationsApiBaseUrl; if both are null,
        // testApiEnabled picks the test or production v3 host.
        val overriddenApiUrl: String? = apiUrlConfig
            ?.let { it.locationsApiBaseUrlv3 ?: it.locationsApiBaseUrl }
        val baseUrlString = overriddenApiUrl ?: if (apiClientConfigProvider.testApiEnabled) {
            "https://locations.api-test.example/v3/"
        } else {
            "https://locations.api.example/v3/"
        }
        // Retrofit rejects a base URL without a trailing slash, so the slash is added before
        // building.
        val baseUrl = ApiUrlResolver.ensureTrailingSlash(baseUrlString)
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build()
        val service: LocationApi = retrofit.create(LocationApi::class.java)
        // No extra query parameters are passed here; the credentials reach the request through the
        // interceptor.
        return service.fetchCurrentLocation(emptyMap<String, String>())
    }

    init {
        this.apiClientConfigProvider = apiClientConfigProvider
        this.rxJavaCallAdapterFactory = rxJavaCallAdapterFactory
        this.converterFactory = converterFactory
    }
}
