/*
 * Wraps the app UI REST API: each call builds a Retrofit client for the currently configured base
 * URL on top of one lazily built, shared OkHttp client, then calls one endpoint. Most Observable
 * methods subscribe on the Rx IO scheduler and deliver on the Android main thread, some also
 * unwrapping the response page to its data. readAppUiConfigs and readLastenAreenaAppUiConfig apply
 * no schedulers. Device registration calls are gated by skipGcmRegistration, and the schedule
 * reads are suspend functions run on the IO dispatcher.
 */
package fi.melrivia.areena.apiservices.service

import android.content.Context
import android.content.SharedPreferences
import api.AppUiApi
import app.appui.Page
import rx.Observable
import flags.FeatureFlags
import fi.melrivia.areena.apiservices.interceptor.LogInterceptor
import fi.melrivia.areena.appui.retrofit.OnReceiveInterceptor
import fi.melrivia.areena.model.CreateFavoriteRequest
import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.RequestInterceptorBuilder
import fi.melrivia.areena.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

class AppUiService(
    logInterceptor: LogInterceptor,
    onReceiveInterceptor: OnReceiveInterceptor,
    private val converterFactory: JacksonConverterFactory,
    private val callAdapterFactory: RxJavaCallAdapterFactory
) {
    /**
     * Checked by registerGcmToken and unregisterDevice; when true they return an empty Observable
     * that completes without sending any request.
     */
    val skipGcmRegistration: Boolean = false
    /**
     * A getter, so Utils.sharedPreferences.get() is called again on every access rather than
     * cached in this instance.
     */
    private val preferences: SharedPreferences get() = Utils.sharedPreferences.get()
    val context: Context? get() = Utils.appContext

    private val dispatcher = Dispatchers.IO

    /**
     * Built once, on the first createAppUiApi call, and reused by every Retrofit instance after
     * that. newBuilder starts from the shared factory client's settings, so the interceptors below
     * are added only to this derived client.
     */
    private val okHttpClientLazy = lazy {
        OkHttp3ClientFactory
            .okHttpClient
            .newBuilder()
            .run {
                // Auth header interceptor: credentials on, with a 60-second max stale.
                val authHeaderInterceptor = RequestInterceptorBuilder().withAuth(true).cacheInSeconds(60).build()

                // Interceptors run in the order added: auth header, analytics, then log.
                addInterceptor(authHeaderInterceptor)
                addInterceptor(onReceiveInterceptor)
                addInterceptor(logInterceptor)

                build()
            }
    }

    /**
     * A new Retrofit instance and API proxy is made on every call, and the URL settings are read
     * each time, so a change to the override takes effect on the next request. The OkHttp client
     * is the only part that is shared.
     */
    fun createAppUiApi(): AppUiApi {
        timber.log.Timber.d("Service init")
        val configuredUrl = Utils.appConfig.apiUrlConfig?.appUIUrl
        // an enabled host override takes precedence over the configured URL
        val appUIBaseUrl = if (Utils.overrideUiApi) {
            Utils.overrideUiApiUrl
        } else {
            // Used when apiUrlConfig is null or has no appUIUrl.
            configuredUrl ?: "https://api.service.example"
        }

        // Retrofit rejects a base URL whose path does not end in '/', hence the slash is added
        // before building.
        val retrofit = Retrofit.Builder()
            .baseUrl(Utils.uriAddTrailingSlashIfMissing(appUIBaseUrl))
            .client(okHttpClientLazy.value)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
        return retrofit.create(AppUiApi::class.java)
    }

    /**
     * Unwraps the page so subscribers receive only its Players data.
     */
    fun getPlayers(itemId: String): Observable<Players> {
        return createAppUiApi().fetchPlayers(itemId)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .map { playersDataPage -> playersDataPage.data }
    }

    fun getProgramView(id: String): Observable<Page<ProgramView>> {
        return createAppUiApi().fetchItemView(id)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * The file name depends on two settings. For example, with development features on and
     * language "sv", "global/car-app_v1-dev.json" becomes "global/car-app_v1-dev-sv.json"; any
     * other language keeps the unlocalized name.
     */
    fun getAppUiConfig(): Observable<AppUiConfig> {
        val configUrl = if (FeatureFlags.DEVELOPMENT_FEATURES_ENABLED) {
            "global/car-app_v1-dev.json"
        } else {
            "global/car-app_v1.json"
        }

        val localizedConfigUrl = when (Utils.currentLanguage) {
            "sv" ->
                configUrl.replace(".json", "-sv.json")

            else -> configUrl
        }

        return createAppUiApi().fetchAppUiConfig(localizedConfigUrl)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .map { page -> page.data }
    }

    /**
     * The TV (index 0) and radio (index 1) app UI configurations, read together.
     */
    fun readAppUiConfigs(): Observable<Array<AppUiConfig?>> {
        // One proxy serves both requests. zip emits only once both sources have emitted, pairing
        // them by position, and an error from either source fails the result.
        val api = createAppUiApi()
        return Observable.zip(
            api.fetchTvAppConfig().map { page -> page.data },
            api.fetchRadioAppConfig().map { page -> page.data }
        ) { tv, radio -> arrayOf(tv, radio) }
    }

    /**
     * The app UI configuration of the children's variant.
     */
    fun readLastenAreenaAppUiConfig(): Observable<AppUiConfig?> =
        createAppUiApi().fetchAppUiConfig("v1/ui/lasten-app.json").map { page -> page.data }

    fun getViewModelCards(
        serviceId: String,
        options: Map<String, String>
    ): Observable<Page<List<ViewModelCard>>> {
        // The options map is passed to fetchScheduleList unchanged.
        return createAppUiApi().fetchScheduleList(serviceId, options)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun registerGcmToken(gcmToken: String): Observable<Page<Any>> {
        return if (skipGcmRegistration) {
            Observable.empty<Page<Any>>()
        } else {
            val appId = Utils.deviceId
            // The token entry is always sent. The platform entry is added only when development
            // features are on and the stored preference is true; a missing preference counts as
            // false. For example, with both set, the map is {token: gcmToken, platform:
            // "android"}.
            val requestParameters = mutableMapOf(
                APPUI_TOKEN_PARAMETER to gcmToken)

            if (FeatureFlags.DEVELOPMENT_FEATURES_ENABLED &&
                preferences.getBoolean("pref_key_common_client_parameter", false)) {
                requestParameters[APPUI_PLATFORM_PARAMETER] = "android"
            }

            // appId from Utils.deviceId identifies the device being updated.
            createAppUiApi().updateDevice(appId, requestParameters)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        }
    }

    fun unregisterDevice(): Observable<Page<Any>> {
        // When skipped, no device request is sent.
        return if (skipGcmRegistration) {
            Observable.empty<Page<Any>>()
        } else {
            createAppUiApi().unregisterDevice(Utils.deviceId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        }
    }

    /**
     * The favorite and push-subscription calls below each forward the id to one endpoint and
     * return the page unchanged, with the same IO/main-thread scheduling.
     */
    fun getUserFavorite(id: String): Observable<Page<List<ViewModelCard>>> =
        createAppUiApi().fetchFavorites(id)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

    fun addUserFavorite(id: String): Observable<Page<ViewModelCard>> =
        createAppUiApi().addFavorite(CreateFavoriteRequest(id))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

    fun removeUserFavorite(profileItemId: String): Observable<Page<Any>> =
        createAppUiApi().deleteFavorite(profileItemId)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

    fun getUserNotificationSubscription(id: String): Observable<Page<List<ViewModelCard>>> =
        createAppUiApi().fetchPushSubscriptions(id)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

    fun subscribeToNotifications(id: String): Observable<Page<ViewModelCard>> =
        createAppUiApi().subscribePush(id)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

    fun unSubscribeFromNotifications(id: String): Observable<Page<Any>> =
        createAppUiApi().unsubscribePush(id)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Both building the API (including the lazy OkHttp client on first use) and calling
     * fetchSchedule happen on the IO dispatcher. The return type is whatever fetchSchedule
     * returns.
     */
    suspend fun readScheduleById(serviceId: String, options: Map<String, String>) =
        withContext(dispatcher) {
            createAppUiApi().fetchSchedule(serviceId, options)
        }

    /**
     * Today's schedule of a live channel; its cards carry the channel's transmissions.
     */
    suspend fun fetchLiveTransmissions(serviceId: String) = readScheduleById(serviceId, emptyMap())

    /**
     * Keys of the parameter map built in registerGcmToken.
     */
    companion object {
        private const val APPUI_TOKEN_PARAMETER = "token"
        private const val APPUI_PLATFORM_PARAMETER = "platform"
    }
}
