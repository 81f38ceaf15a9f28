/*
 * Builds one ConsentApi at construction time on a fixed base URL. Its client is the shared HTTP
 * client plus a request interceptor with default builder settings. The ioDispatcher field is the
 * context that the fetchConsentUI extension switches to, so consent requests made through it leave
 * the caller's thread.
 */
package fi.melrivia.areena.apiservices.service

import api.ConsentApi
import retrofit2.converter.jackson.JacksonConverterFactory
import timber.log.Timber
import fi.melrivia.areena.util.RequestInterceptorBuilder
import fi.melrivia.areena.util.HttpClientProvider
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

class ConsentSDKApi(converterFactory: JacksonConverterFactory,
                    rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
) { val ioDispatcher = Dispatchers.IO
    /**
     * Set once in init. Every fetchConsentUI call reuses this same proxy.
     */
    val consentApi: ConsentApi
    init {
        Timber.d("Service init")
        // newBuilder shares the shared client's connection pool and dispatcher. Only
        // the request interceptor is added here.
        val client = HttpClientProvider.getSharedClient().newBuilder()
            .addInterceptor(RequestInterceptorBuilder().build())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://consent-sdk.example/app-jsons/")
            .client(client)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build()
        consentApi = retrofit.create(ConsentApi::class.java)
    }
}
