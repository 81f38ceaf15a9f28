/*
 * Builds one OkHttp client and one Retrofit instance for AppUi content and exposes the generated
 * service as apiInterface, which is ready as soon as the constructor returns.
 */
package fi.melrivia.areena.appui.retrofit

import fi.melrivia.areena.apiservices.interceptor.LogInterceptor
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.RequestInterceptorBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import timber.log.Timber

class AppUiRetrofitAdapter(
        logInterceptor: LogInterceptor,
        onReceiveInterceptor: OnReceiveInterceptor,
        jacksonConverterFactory: JacksonConverterFactory,
        rxJavaCallAdapterFactory: RxJavaCallAdapterFactory
) {

    private val client: OkHttpClient
    val apiInterface: AppUiContentServiceInterface

    /**
     * newBuilder keeps the shared factory client's settings and connection pool. Interceptors run
     * in the order added for requests and in reverse for responses, so the log interceptor sees a
     * response before onReceiveInterceptor does.
     */
    init {
        // Cache response for 1 min
        client = OkHttp3ClientFactory.okHttpClient
                .newBuilder()
                .addInterceptor(RequestInterceptorBuilder().cacheInSeconds(DEFAULT_CACHE_TIME_SECONDS).build())
                .addInterceptor(onReceiveInterceptor)
                .addInterceptor(logInterceptor)
                .build()

        Timber.d("Service init")

        // Relative URLs given to the service resolve against this base, and the Jackson and RxJava
        // factories are what allow methods to return Observable<Page<T>>.
        val retrofit = Retrofit.Builder()
                .baseUrl("https://content.service.example").client(client)
                .addConverterFactory(jacksonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build()

        // Create the apiInterface.
        apiInterface = retrofit.create(AppUiContentServiceInterface::class.java)
    }

    companion object {
        private const val DEFAULT_CACHE_TIME_SECONDS = 60
    }
}
