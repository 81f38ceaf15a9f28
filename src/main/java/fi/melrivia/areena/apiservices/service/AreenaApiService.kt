/*
 * Builds Retrofit clients for the content and history API and turns app requests into
 * query-parameter maps for their endpoints. Every call to createApiService (ContentApi) or
 * createAreenaApi (AreenaApiServiceInterface) goes through createRetrofit, which reads the base
 * URL at that moment and reuses the one lazily built OkHttpClient. The Rx methods subscribe on
 * historyRxScheduler or Schedulers.io(), and most of them deliver on the Android main thread. The
 * suspend methods return the endpoint's result directly. A non-null context becomes a "tv" or
 * "radio" service value; in every method except search, any context other than TV gives "radio".
 */
package fi.melrivia.areena.apiservices.service

import api.ContentApi
import app.appui.Page
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.Multimap
import timber.log.Timber
import fi.melrivia.areena.apiservices.interceptor.LogInterceptor
import fi.melrivia.areena.apiservices.serviceinterface.AreenaApiServiceInterface
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.retrofit.OnReceiveInterceptor
import fi.melrivia.areena.model.CreateHistoryEventRequest
import fi.melrivia.areena.model.PatchFavoriteRequest
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.service.PlaybackContextStore.PlaybackContext
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.RequestInterceptorBuilder
import fi.melrivia.areena.util.Utils
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AreenaApiService(historyScheduler: Scheduler,
                            private val commonInterceptor: LogInterceptor,
                            private val deviceInterceptor: OnReceiveInterceptor,
                            private val converterFactory: JacksonConverterFactory,
                            private val rxJavaCallAdapterFactory: RxJavaCallAdapterFactory
) {

    /**
     * Coroutine dispatcher used by getNowPlayingInfoForChannel. It is always Dispatchers.IO,
     * because the constructor's historyScheduler argument only initializes historyRxScheduler.
     */
    val historyScheduler: CoroutineDispatcher = Dispatchers.IO
    /**
     * The Rx scheduler the history requests run on.
     */
    private val historyRxScheduler: Scheduler = historyScheduler
    /**
     * Built once on first use and shared by every Retrofit that createApiService makes. OkHttp
     * runs application interceptors in the order they were added, so the request interceptor sees
     * each request before the device and common interceptors.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttp3ClientFactory.okHttpClient.newBuilder()
            .addInterceptor(RequestInterceptorBuilder().withAuth(true).cacheInSeconds(60).build())
            .addInterceptor(deviceInterceptor)
            .addInterceptor(commonInterceptor)
            .build()
    }

    /**
     * Creates a new ContentApi for this call and asks for the first page of on-demand history
     * cards. It passes -1 as the second argument, as getOnDemandCards does.
     */
    suspend fun fetchOnDemand() = createApiService().fetchHistoryCards(mapOf("filter.availability" to "ondemand",
                                                                  "offset" to 0.toString()),
                                               -1)
    /**
     * Logs the position to one decimal (125.46 becomes 125.5) and returns whatever addHistoryEvent
     * returns, since run yields its last expression.
     */
    suspend fun createHistoryEvent(itemId: String, position: Double) = run {
        Timber.d("createHistoryEvent %s, %.1f", itemId, position)
        createApiService().addHistoryEvent(CreateHistoryEventRequest(itemId, position))
    }
    /**
     * Each call logs, builds a fresh Retrofit and creates a new proxy. Only the OkHttpClient is
     * shared, so a change to the base URL applies from the next call on.
     */
    fun createApiService(): ContentApi {
        Timber.d("Service init")
        val retrofit: Retrofit = createRetrofit()
        return retrofit.create(ContentApi::class.java)


    }

    /**
     * The Areena API base URL: the developer host override when it is on, else the configured
     * URL.
     */
    private fun createRetrofit(): Retrofit {
        // The override host gets "/v1/" appended, so a host h becomes h/v1/. Without the override,
        // a missing apiUrlConfig or a null base URL falls back to the fixed default.
        val api_url = if (Utils.overrideUiApi) {
            "${Utils.overrideUiApiUrl}/v1/"
        } else {
            Utils.appConfig.apiUrlConfig?.areenaApiBaseUrl ?: "https://catalog.api.example/v1/"
        }
        // Retrofit rejects a base URL that doesn't end in "/", so the slash is added when the
        // chosen value lacks it.
        return Retrofit.Builder()
                .baseUrl(Utils.uriAddTrailingSlashIfMissing(api_url))
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build()
    }

    /**
     * Uses the same per-call Retrofit as createApiService, with the same client, converter and
     * call adapter, but returns a proxy for AreenaApiServiceInterface.
     */
    fun createAreenaApi(): AreenaApiServiceInterface = createRetrofit().create(AreenaApiServiceInterface::class.java)

    /**
     * One page of the user's watch history, for TV or radio when a context is given.
     */
    fun readAreenaHistory(context: ContextualService.ContextType?, offset: Int = 0, limit: Int = -1): Observable<fi.melrivia.areena.appui.retrofit.Page<List<ViewModelCard>>> {
        // offset is always sent. limit is sent only when positive, so the default -1, or 0, sends
        // no limit.
        val options = mutableMapOf("offset" to offset.toString())
        if (limit > 0) options["limit"] = limit.toString()
        context?.let {
            // A null context sends no service filter. TV gives "tv" and any other context gives
            // "radio".
            options["filter.service"] = if (it == ContextualService.ContextType.TV) "tv" else "radio"
        }
        // The request runs on the injected historyRxScheduler and its results arrive on the
        // Android main thread.
        return createAreenaApi().readAreenaHistory(options)
            .subscribeOn(historyRxScheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * All ids go into one comma-joined filter, so ["a", "b"] becomes filter.id=a,b. No offset or
     * limit is sent.
     */
    fun readAreenaHistoryForIds(ids: List<String>): Observable<fi.melrivia.areena.appui.retrofit.Page<List<ViewModelCard>>> =
        createAreenaApi().readAreenaHistory(mapOf("filter.id" to ids.joinToString(",")))
            .subscribeOn(historyRxScheduler)
            .observeOn(AndroidSchedulers.mainThread())

    fun readAreenaHistoryForId(id: String): Observable<fi.melrivia.areena.appui.retrofit.Page<List<ViewModelCard>>> =
        readAreenaHistoryForIds(listOf(id))

    /**
     * Saves a watch position (in seconds) of an item to the history API.
     */
    suspend fun createHistoryEventSync(itemId: String, position: Int): Response<fi.melrivia.areena.appui.retrofit.Page<ViewModelCard>> =
        createAreenaApi().createHistoryEventSync(CreateHistoryEventRequest(itemId, position.toDouble()))

    /**
     * Marks the favourite series as visited now.
     */
    fun patchFavoriteVisited(seriesId: String): Observable<Response<ResponseBody>> =
        createAreenaApi().postFavoriteVisited(PatchFavoriteRequest(seriesId, Date()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The map only changes the static type of each page and does not convert its data. This call
     * runs on Schedulers.io(), not on the history scheduler.
     */
    fun searchCards(query: String, contextType: ContextualService.ContextType?, options: Map<String, String>?): Observable<fi.melrivia.areena.appui.retrofit.Page<AppUiModels?>> =
        createAreenaApi().searchCards(searchOptions(query, contextType, options))
            .map { it as fi.melrivia.areena.appui.retrofit.Page<AppUiModels?> }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same as searchCards and built by the same searchOptions, but sent to the kids search
     * endpoint.
     */
    fun searchKidsCards(query: String, contextType: ContextualService.ContextType?, options: Map<String, String>?): Observable<fi.melrivia.areena.appui.retrofit.Page<AppUiModels?>> =
        createAreenaApi().searchKidsCards(searchOptions(query, contextType, options))
            .map { it as fi.melrivia.areena.appui.retrofit.Page<AppUiModels?> }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Caller options go in first, so the query and service written after them overwrite any keys
     * with the same names. For example, options {query=x, limit=10} with query "y" and TV give
     * {limit=10, query=y, service=tv}.
     */
    private fun searchOptions(query: String, contextType: ContextualService.ContextType?, options: Map<String, String>?): Map<String, String> =
        mutableMapOf<String, String>().apply {
            options?.let { putAll(it) }
            put("query", query)
            contextType?.let { put("service", if (it == ContextualService.ContextType.TV) "tv" else "radio") }
        }

    /**
     * The slug map of a broadcaster turned around: each id with its slugs.
     */
    fun getInvertedTvSlugs(broadcaster: String): Observable<Multimap<String, String>> =
        createAreenaApi().getTvSlugs(mapOf("broadcaster" to broadcaster))
            .map { page -> invertSlugs(page.data) }
            .subscribeOn(Schedulers.io())

    /**
     * Works like getInvertedTvSlugs against the radio endpoint. Neither method sets observeOn, so
     * values are emitted on the Schedulers.io() thread unless the caller adds one.
     */
    fun getInvertedRadioSlugs(broadcaster: String): Observable<Multimap<String, String>> =
        createAreenaApi().getRadioSlugs(mapOf("broadcaster" to broadcaster))
            .map { page -> invertSlugs(page.data) }
            .subscribeOn(Schedulers.io())

    /**
     * A null data map becomes an empty map before inverting, so invertMap never receives null.
     */
    private fun invertSlugs(slugs: Map<String, String>?): Multimap<String, String> =
        AppUtils.invertMap(slugs ?: emptyMap())
    /**
     * Builds the same on-demand filter as fetchOnDemand, plus an optional limit and service
     * filter. No schedulers are applied, so threading is left to the caller.
     */
    internal fun getOnDemandCards(playbackContext: PlaybackContext?, offset: Int, limit: Int): Observable<Page<List<ViewModelCard>>> {
        val optionalArgs = mutableMapOf("filter.availability" to "ondemand",
                                        "offset" to offset.toString())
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
    /**
     * Caller values win for limit, offset, packages and episodes; the defaults 24, 0, true and
     * true fill only missing keys. For example, {limit=10} with query "news" and RADIO give
     * limit=10, offset=0, packages=true, episodes=true, query=news, service=radio.
     */
    internal fun search(query: String,
               playbackContext: PlaybackContext?, optionalArgs: Map<String, String>): Observable<Page<AppUiModels>> {
        val api = createApiService()
        val mergedArgs = mutableMapOf<String, String>().apply {
            putAll(optionalArgs)
            if (!containsKey("limit")) put("limit", "24")
            if (!containsKey("offset")) put("offset", "0")
            if (!containsKey("packages")) put("packages", "true")
            if (!containsKey("episodes")) put("episodes", "true")
            put("query", query)
            // Only TV and RADIO set service here. Any other context leaves a caller-supplied
            // service key as it is.
            playbackContext?.let {
                when (it) {
                    PlaybackContext.TV -> put("service", "tv")
                    PlaybackContext.RADIO -> put("service", "radio")
                    else -> {}
                }
            }
        }
        // Subscribes on Schedulers.io() and delivers on the main thread, using the ContentApi
        // created at the top of the method.
        return mergedArgs.let{api.search(it)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        }

    }

}
