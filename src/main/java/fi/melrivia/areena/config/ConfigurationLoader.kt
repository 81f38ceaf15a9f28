/*
 * Builds the app configuration by starting from the config that ConfigurationManager already holds
 * and then fetching fresh values. The URL config is fetched first. Once it arrives, the UI config,
 * location and global config are requested together and zipped into a new AppConfig. That new
 * config is written back into the manager, and the manager is what gets emitted. Crashlytics
 * custom keys are set to false at the start of each load and set to true as individual steps
 * succeed, so a crash report shows how far loading got.
 */
package fi.melrivia.areena.config

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.apiservices.service.ApiConfigsService
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.LocationsApiService
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.model.AppConfig
import fi.melrivia.areena.model.LocationInfo
import fi.melrivia.areena.util.ConfigurationManager
import rx.Observable
import rx.functions.Func3
import rx.schedulers.Schedulers
import timber.log.Timber
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Named

class ConfigurationLoader @Inject constructor(
    private val apiConfigsService: ApiConfigsService,
    private val appUiService: AppUiService,
    private val locationsApiService: LocationsApiService,
    @Named("use_test_apis")
    private val useTestApis: Boolean,
    private val context: Context,
    private val appInfo: IAppInfo,
    private val configurationManager: ConfigurationManager
) {
    
    /**
     * Nothing runs until this is subscribed. The whole chain, including initialize, runs on the io
     * scheduler. A successful subscription emits the manager once, after updateAppConfig has
     * stored the new config.
     */
    fun loadConfigs(): Observable<ConfigurationManager> {
        Timber.d("loadConfigs by creating callable")
        val cachedAppConfigObservable: Observable<AppConfig> =
            Observable.fromCallable {
                // initialize is called before appConfig is read. The config handed to the loaders
                // is therefore whatever the manager holds after initializing. The loaders use it
                // only as a fallback when a fetch fails.
                configurationManager.initialize()
                configurationManager.appConfig
            }

        return cachedAppConfigObservable.flatMap { config ->
            when {
                // Only the lasten path fills appUiConfigLastenAreena. Only the other path fills
                // appUiConfigTv and appUiConfigRadio.
                appInfo.isLastenVariant -> loadLastenAreena(config)
                else -> load(config)
            }
        }
        .map { appConfig ->
                configurationManager.updateAppConfig(appConfig)
                // Emitting the manager rather than the config lets subscribers read the stored
                // result through one shared object.
                configurationManager
            }
        .subscribeOn(Schedulers.io())
    }

    private fun load(cachedConfig: AppConfig?): Observable<AppConfig> {
        // Clearing the keys first means keys left at true by an earlier load cannot be mistaken
        // for progress in this load.
        resetDebugState()

        // Because the other requests start inside flatMap, none of them is sent until a URL config
        // has been emitted, either fetched or cached. If this step errors, the whole load errors.
        val apiUrlConfigObservable = getApiUrlConfigObservable(cachedConfig)
        return apiUrlConfigObservable
            .flatMap { apiUrlConfig ->
                val appUiConfigTvObservable = appUiService.readAppUiConfigs()
                val locationInfoObservable  = getLocationApiObservable()
                val apiGlobalConfigObservable = getApiGlobalConfigObservable(cachedConfig)

                // zip waits for one item from each source. The location source never errors
                // because it has a default. The UI config source has no fallback, so an error from
                // it fails the load.
                Observable.zip(
                    appUiConfigTvObservable,
                    locationInfoObservable,
                    apiGlobalConfigObservable,
                    Func3 { appUiConfigs, locationInfo, apiGlobalConfig ->

                        Timber.d("apiUrlConfig.areenaApiBaseUrl=" + apiUrlConfig.areenaApiBaseUrl)
                        Timber.d("country=" + locationInfo.country)
                        // The UI config list is read by position: 0 is TV and 1 is radio. A list
                        // with fewer than two elements throws here, which fails the load. Element
                        // 1 may be null.
                        Timber.d("appUiConfigTv=" + appUiConfigs[0].hashCode())
                        Timber.d("appUiConfigRadio=" + appUiConfigs[1]?.hashCode())

                        // A new AppConfig is built from the fresh values instead of changing the
                        // cached one. Any field not set here stays at AppConfig's default.
                        AppConfig().apply {
                            this.locationInfo = locationInfo
                            this.apiGlobalConfig = apiGlobalConfig
                            this.apiUrlConfig = apiUrlConfig
                            this.appUiConfigTv = appUiConfigs[0]
                            this.appUiConfigRadio = appUiConfigs[1]
                        }
                    }
                ).subscribeOn(Schedulers.io())
            }
    }

    private fun loadLastenAreena(cachedConfig: AppConfig?): Observable<AppConfig> {
        resetDebugState()

        val apiUrlConfigObservable = getApiUrlConfigObservable(cachedConfig)
        return apiUrlConfigObservable
            .flatMap { apiUrlConfig ->
                val lastenAreenaConfigObservable = appUiService.readLastenAreenaAppUiConfig()
                val locationInfoObservable  = getLocationApiObservable()
                val apiGlobalConfigObservable = getApiGlobalConfigObservable(cachedConfig)

                // This path works like load, but it zips a single lasten UI config in place of the
                // TV and radio list.
                Observable.zip(
                    lastenAreenaConfigObservable,
                    locationInfoObservable,
                    apiGlobalConfigObservable,
                    Func3 { appUiConfig, locationInfo, apiGlobalConfig  ->

                        Timber.d("apiUrlConfig.areenaApiBaseUrl=" + apiUrlConfig.areenaApiBaseUrl)
                        Timber.d("country=" + locationInfo.country)
                        Timber.d("appUiConfigTv=" + appUiConfig?.hashCode())
                        AppConfig().apply {
                            this.locationInfo = locationInfo
                            this.apiGlobalConfig = apiGlobalConfig
                            this.apiUrlConfig = apiUrlConfig
                            this.appUiConfigLastenAreena = appUiConfig
                        }
                    }
                ).subscribeOn(Schedulers.io())
            }
    }

    private fun resetDebugState() {
        // Within this class, only config_loaded and global_config_loaded are set back to true.
        FirebaseCrashlytics.getInstance().setCustomKey("config_loaded", false)
        FirebaseCrashlytics.getInstance().setCustomKey("global_config_loaded", false)
        FirebaseCrashlytics.getInstance().setCustomKey("tv_config_loaded", false)
        FirebaseCrashlytics.getInstance().setCustomKey("radio_config_loaded", false)
        FirebaseCrashlytics.getInstance().setCustomKey("connectivity_test_passed", false)
    }

    // Falls back to a Finnish, EU-regulated location when the location API fails.
    private fun getLocationApiObservable(): Observable<LocationInfo> =
        locationsApiService.refreshLocationsInfo()
            .onErrorReturn {
                Timber.w("ARAND119 Error accessing location API, defaulting to 'Finland'")
                LocationInfo("fi", "EU", true, true)
            }

    // Falls back to the cached global config when fetching fails.
    private fun getApiGlobalConfigObservable(cachedConfig: AppConfig?): Observable<ApiGlobalConfig> =
        apiConfigsService.fetchApiGlobalConfigObservable()
            .onErrorResumeNext { error ->
                Timber.w(error, "Failed to fetch apiGlobalConfig")
                // With no cached global config, a FileNotFoundException replaces the fetch error,
                // and that fails the zip.
                cachedConfig?.apiGlobalConfig?.let {
                    Timber.d("Using cached apiGlobalConfig")
                    Observable.just(it)
                } ?: Observable.error(FileNotFoundException())
            }.doOnNext {
                Timber.d("apiGlobalConfig reading Done")
                // doOnNext also runs for a cached fallback value, so this key becomes true even
                // when the fetch failed.
                FirebaseCrashlytics.getInstance().setCustomKey("global_config_loaded", true)
            }

    // Falls back to the cached URL config when fetching fails and it has a base URL.
    private fun getApiUrlConfigObservable(cachedConfig: AppConfig?): Observable<ApiUrlConfig> =
        apiConfigsService.fetchApiUrlConfigObservable()
            .onErrorResumeNext { error ->
                cachedConfig?.apiUrlConfig?.takeIf { it.areenaApiBaseUrl != null }?.let {
                    // The cached URL config is used only when its areenaApiBaseUrl is non-null.
                    // For example, a cached config whose base URL is null falls through to the
                    // original error.
                    Timber.d("Using cached apiUrlConfig")
                    Observable.just(it)
                } ?: run {
                    Timber.d("Using cached apiUrlConfig")
                    // The original fetch error is passed on unchanged, so the load fails with the
                    // network cause.
                    Observable.error(error)
                }
            }
            .doOnNext { config ->
                Timber.d("apiUrlConfig reading Done: %s", config.configName)
                FirebaseCrashlytics.getInstance().setCustomKey("config_loaded", true)
                // This runs for each emitted URL config, fetched or cached. Since it is upstream
                // of flatMap, the manager holds the URL config before the UI, location and global
                // requests are sent.
                configurationManager.updateUpdatedUrlConfig(config)
            }
}
