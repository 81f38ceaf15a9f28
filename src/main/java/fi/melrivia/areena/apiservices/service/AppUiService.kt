package fi.melrivia.areena.apiservices.service

import android.content.Context
import android.content.SharedPreferences
import api.AppUiServiceInterface
import app.network.config.ApiUrlResolver
import app.appui.AnalyticsInterceptor
import app.appui.Page
import rx.Observable
import features.FeatureFlags
import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.ApiRequestInterceptor
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.HttpClientProvider
import fi.melrivia.areena.util.RequestHeaderConfig
import interceptor.LoginStateInterceptor
import interceptor.RequestInterceptor
import kotlinx.coroutines.n0_2
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class AppUiService(
    logInterceptor: RequestInterceptor,
    onReceiveInterceptor: AnalyticsInterceptor,
    loginStateInterceptor: LoginStateInterceptor,
    private val httpClient: RequestHeaderConfig,
    private val converterFactory: zg.a_2,
    private val callAdapterFactory: xg.j_2,
    private val config: ApiUrlResolver,
    private val skipGcmRegistration: Boolean,
    private val preferences: SharedPreferences,
    private val context: Context?
) {

    private val dispatcher = n0_2.b

    /**
     * Built once on first use and shared by every API instance that createAppUiApi makes.
     */
    private val okHttpClientLazy = lazy {
        HttpClientProvider
            .getHttpClient()
            .newBuilder()
            .run {
                val authHeaderInterceptor = ApiRequestInterceptor(
                    fi.melrivia.areena.util.InterceptorSettings().apply {
                        // Settings for the auth header interceptor: enabled, with a 60-second max
                        // age.
                        maxAgeSeconds = 60
                        enabled = true
                    },
                    httpClient
                )

                // Interceptors run in the order added: auth header, analytics, log, then login
                // state.
                addInterceptor(authHeaderInterceptor)
                addInterceptor(onReceiveInterceptor)
                addInterceptor(logInterceptor)

                addInterceptor(loginStateInterceptor)
                build()
            }
    }

    /**
     * A new Retrofit instance is built on every call, so config and host changes apply to the next
     * request.
     */
    private fun createAppUiApi(): AppUiServiceInterface {
        timber.log.Timber.d("Service init")
        val configuredUrl = config.configurationManager.configuration.apiUrlConfig?.appUIUrl
        // an enabled host override takes precedence over the configured URL
        val appUIBaseUrl = if (config.testApiEnabled && config.isApiHostOverrideEnabled) {
            config.overrideApiHost
        } else {
            configuredUrl ?: "https://api.service.example"
        }

        // Retrofit rejects a base URL without a trailing slash, hence ensureTrailingSlash.
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiUrlResolver.ensureTrailingSlash(appUIBaseUrl))
            .client(okHttpClientLazy.value)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
        return retrofit.create(AppUiServiceInterface::class.java)
    }

    fun getPlayers(itemId: String?): Observable<Players> {
        return createAppUiApi().fetchPlayers(itemId)
            .z(rx.schedulers.Schedulers.io())
            .p(rx.android.schedulers.AndroidSchedulers.mainThread())
            .o { playersDataPage -> playersDataPage.data }
    }

    fun getProgramView(id: String): Observable<Page<ProgramView>> {
        return createAppUiApi().fetchItemView(id)
            .z(rx.schedulers.Schedulers.io())
            .p(rx.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun getAppUiConfig(): Observable<AppUiConfig> {
        val configUrl = if (FeatureFlags.DEVELOPMENT_FEATURES_ENABLED) {
            "https://app-configuration.service.example/global/car-app_v1-dev.json"
        } else {
            "https://app-configuration.service.example/global/car-app_v1.json"
        }

        // For "sv", "car-app_v1.json" becomes "car-app_v1-sv.json"; other languages keep the
        // default file.
        val localizedConfigUrl = when (config.languageProvider.language) {
            "sv" ->
                configUrl.replace(".json", "-sv.json")

            else -> configUrl
        }

        return createAppUiApi().fetchAppUiConfig(localizedConfigUrl)
            .z(rx.schedulers.Schedulers.io())
            .p(rx.android.schedulers.AndroidSchedulers.mainThread())
            .o { page -> page.data }
    }

    fun getViewModelCards(
        serviceId: String?,
        options: Map<String, String>?
    ): Observable<Page<List<ViewModelCard>>> {
        return createAppUiApi().fetchScheduleList(serviceId, options)
            .z(rx.schedulers.Schedulers.io())
            .p(rx.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun registerGcmToken(gcmToken: String): Observable<Page<Any>> {
        // When skipped, no device update request is sent.
        return if (skipGcmRegistration) {
            rx.internal.operators.b_2.instance<Page<Any>>()
        } else {
            val appId = AppUtils.deviceId
            val requestParameters = mutableMapOf(
                APPUI_TOKEN_PARAMETER to gcmToken)

            // The platform parameter is sent only with development features on and the preference
            // set; the preference defaults to false.
            if (FeatureFlags.DEVELOPMENT_FEATURES_ENABLED &&
                preferences.getBoolean("pref_key_common_client_parameter", false)) {
                requestParameters[APPUI_PLATFORM_PARAMETER] = "android"
            }

            createAppUiApi().updateDevice(appId, requestParameters)
                .z(rx.schedulers.Schedulers.io())
                .p(rx.android.schedulers.AndroidSchedulers.mainThread())
        }
    }

    /**
     * The schedule request runs inside withContext on dispatcher, not on the caller's context.
     */
    suspend fun readScheduleById(serviceId: String, options: Map<String, String>) =
        withContext(dispatcher) {
            createAppUiApi().fetchSchedule(serviceId, options)
        }

    companion object {
        private const val APPUI_TOKEN_PARAMETER = "token"
        private const val APPUI_PLATFORM_PARAMETER = "platform"
    }
}
