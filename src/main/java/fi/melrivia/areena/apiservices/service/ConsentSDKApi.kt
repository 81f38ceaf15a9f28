package fi.melrivia.areena.apiservices.service

import api.ConsentApi
import app.converter.ConverterFactory
import timber.log.Timber
import app.network.RequestInterceptor
import fi.melrivia.areena.util.HttpClientProvider
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

class ConsentSDKApi(converterFactory: ConverterFactory,
                    rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
                    requestInterceptor: RequestInterceptor,
) { val ioDispatcher = Dispatchers.IO
    val consentApi: ConsentApi
    init {
        Timber.d("Service init")
        // newBuilder shares the shared client's connection pool and dispatcher. Only
        // requestInterceptor is added here.
        val client = HttpClientProvider.getSharedClient().newBuilder()
            .addInterceptor(requestInterceptor)
            .build()
        // Retrofit rejects a base URL without a trailing slash, so that slash must stay.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://consent-sdk.example/app-jsons/")
            .client(client)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build()
        consentApi = retrofit.create(ConsentApi::class.java)
    }
}
