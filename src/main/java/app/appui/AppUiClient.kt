/*
 * Builds the Retrofit AppUiService once, during construction, on top of a client derived from the
 * shared HTTP client. Requests pass through the header interceptor, then the OnReceiveInterceptor,
 * then the LogInterceptor, in the order they are added, and responses come back through them in
 * reverse. Jackson converts bodies, and RxJava wraps each call as an Observable.
 */
package app.appui

import fi.melrivia.areena.apiservices.interceptor.LogInterceptor
import fi.melrivia.areena.appui.retrofit.OnReceiveInterceptor

import fi.melrivia.areena.util.ApiRequestInterceptor
import fi.melrivia.areena.util.HttpClientProvider
import fi.melrivia.areena.util.RequestHeaderConfig

import retrofit2.Retrofit

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Class providing the service.
 */
class AppUiClient(
    requestInterceptor: LogInterceptor,
    analyticsInterceptor: OnReceiveInterceptor,
    requestInterceptorBuilder: RequestHeaderConfig,
    jacksonConverterFactory: JacksonConverterFactory,
    rxJavaCallAdapterFactory: RxJavaCallAdapterFactory
) {
    val service: AppUiService

    init {
        // newBuilder keeps the shared client's configuration, and the interceptors below are added
        // only to this derived client.
        val client = HttpClientProvider.getSharedClient().newBuilder()
            .addInterceptor(
                ApiRequestInterceptor(
                    requestInterceptorBuilder.InterceptorSettings().apply {
                        maxStaleSeconds = 60
                    },
                    requestInterceptorBuilder
                )
            )
            .addInterceptor(analyticsInterceptor)
            .addInterceptor(requestInterceptor)
            .build()
        timber.log.Timber.d("Service init")
        // Each AppUiService method passes its address through @Url, which Retrofit resolves
        // against this base URL, so an absolute URL replaces it.
        service = Retrofit.Builder()
            .baseUrl("https://api.media.example")
            .client(client)
            .addConverterFactory(jacksonConverterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build()
            .create(AppUiService::class.java)
    }
}
