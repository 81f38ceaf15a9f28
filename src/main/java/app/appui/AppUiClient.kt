package app.appui

import app.network.RequestInterceptor

import fi.melrivia.areena.util.ApiRequestInterceptor
import fi.melrivia.areena.util.HttpClientProvider
import fi.melrivia.areena.util.RequestHeaderConfig

import retrofit2.Retrofit

import xg.j_2

import zg.a_2

/**
 * Class providing the service.
 */
internal class AppUiClient(
    requestInterceptor: RequestInterceptor,
    analyticsInterceptor: AnalyticsInterceptor,
    requestInterceptorBuilder: RequestHeaderConfig,
    jacksonConverterFactory: a_2,
    rxJavaCallAdapterFactory: j_2
) {
    val service: AppUiService

    init {
        // newBuilder derives from the shared client and leaves it unchanged. Interceptors run in
        // the order added: ApiRequestInterceptor first, then analytics, then requestInterceptor.
        // The response passes back through them in reverse order.
        val client = HttpClientProvider.getSharedClient().newBuilder()
            .addInterceptor(
                ApiRequestInterceptor(
                    fi.melrivia.areena.util.InterceptorSettings().apply {
                        // Applies only to this client's ApiRequestInterceptor.
                        maxStaleSeconds = 60
                    },
                    requestInterceptorBuilder
                )
            )
            .addInterceptor(analyticsInterceptor)
            .addInterceptor(requestInterceptor)
            .build()
        timber.log.Timber.d("Service init")
        // Built once per AppUiClient from the AppUiService annotations.
        service = Retrofit.Builder()
            .baseUrl("https://api.media.example")
            .client(client)
            .addConverterFactory(jacksonConverterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build()
            .create(AppUiService::class.java)
    }
}
