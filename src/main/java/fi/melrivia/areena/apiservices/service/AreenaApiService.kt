package fi.melrivia.areena.apiservices.service

import api.ContentApi
import app.appui.AnalyticsInterceptor
import app.appui.Page
import app.network.config.ApiUrlResolver
import app.converter.ConverterFactory
import timber.log.Timber
import app.network.LoginStateInterceptor
import app.network.RequestInterceptor
import app.schedulers.AppSchedulers
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.CreateHistoryEventRequest
import fi.melrivia.areena.service.PlaybackContextStore.PlaybackContext
import fi.melrivia.areena.util.ApiRequestInterceptor
import fi.melrivia.areena.util.HttpClientProvider
import fi.melrivia.areena.util.RequestHeaderConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Observable
import rx.Scheduler
import scheduler.android.MainSchedulerHolder

class AreenaApiService(historyScheduler: Scheduler,
                            private val commonInterceptor: RequestInterceptor,
                            private val loginStateInterceptor: LoginStateInterceptor,
                            private val deviceInterceptor: AnalyticsInterceptor,
                            private val requestInterceptorBuilder: RequestHeaderConfig,
                            private val converterFactory: ConverterFactory,
                            private val rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
                            private val apiClientConfigProvider: ApiUrlResolver
) {

    val historyScheduler: CoroutineDispatcher = Dispatchers.IO
    /**
     * Built once on first use and shared by every Retrofit that createApiService makes. OkHttp
     * runs application interceptors in the order they were added, so ApiRequestInterceptor sees
     * each request before the device, common and login-state interceptors.
     */
    private val okHttpClient: OkHttpClient by lazy {
        HttpClientProvider.getSharedClient().newBuilder()
            .addInterceptor(ApiRequestInterceptor(
                fi.melrivia.areena.util.InterceptorSettings().apply {
                    maxStaleSeconds = 60
                    authRequired = true
                },
                requestInterceptorBuilder))
            .addInterceptor(deviceInterceptor)
            .addInterceptor(commonInterceptor)
            .addInterceptor(loginStateInterceptor)
            .build()
    }

    /**
     * Always asks for the first page, at offset 0, and sends no limit.
     */
    suspend fun fetchOnDemand() = createApiService().fetchHistoryCards(mapOf("filter.availability" to "ondemand",
                                                                  "offset" to 0.toString()),
                                               -1)
    suspend fun createHistoryEvent(itemId: String, position: Double) = run {
        // Position is logged with one decimal, so 12.345 is logged as 12.3.
        Timber.d("createHistoryEvent %s, %.1f", itemId, position)
        createApiService().createHistoryEvent(CreateHistoryEventRequest(itemId, position))
    }
    /**
     * Builds a new Retrofit on every call, so the base URL is read again each time. Only the
     * OkHttp client is reused.
     */
    fun createApiService(): ContentApi {
        Timber.d("Service init")
        val api_url = apiClientConfigProvider.getApiBaseUrl()
        val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(api_url)
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build()
        return retrofit.create(ContentApi::class.java)


    }
    fun getOnDemandCards(playbackContext: PlaybackContext?, offset: Int, limit: Int): Observable<Page<List<ViewModelCard>>> {
        val optionalArgs = mutableMapOf("filter.availability" to "ondemand",
                                        "offset" to offset.toString())
        // A limit of zero or less leaves the parameter out. For example, offset 20, limit 10 and
        // TV give offset=20, limit=10 and filter.service=tv.
        if (limit>0) optionalArgs["limit"]=limit.toString()
        playbackContext?.let{createApi ->
            val which_limitation = when (createApi) {
                PlaybackContext.TV -> "tv"
                else -> "radio"
            }
            optionalArgs["filter.service"] = which_limitation
        }
        return createApiService().fetchHistoryPage(optionalArgs, -1)

    }
    fun search(query: String,
               playbackContext: PlaybackContext?, optionalArgs: Map<String, String>): Observable<Page<AppUiModels>> {
        val api = createApiService()
        // Caller values win for limit, offset, packages and episodes. query, and service for TV or
        // RADIO, always overwrite what the caller passed.
        val mergedArgs = mutableMapOf<String, String>().apply {
            putAll(optionalArgs)
            if (!containsKey("limit")) put("limit", "24")
            if (!containsKey("offset")) put("offset", "0")
            if (!containsKey("packages")) put("packages", "true")
            if (!containsKey("episodes")) put("episodes", "true")
            put("query", query)
            playbackContext?.let {
                when (it) {
                    PlaybackContext.TV -> put("service", "tv")
                    PlaybackContext.RADIO -> put("service", "radio")
                    else -> {}
                }
            }
        }
        // The request runs on the IO scheduler and its results are delivered on the main thread.
        return mergedArgs.let{api.search(it)
            .subscribeOn(AppSchedulers.getIoScheduler())
            .observeOn(MainSchedulerHolder.getMainScheduler())
        }

    }

}
