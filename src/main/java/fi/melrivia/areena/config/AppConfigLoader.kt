/*
 * Builds the app's configuration in one Rx chain. A callable first yields the stored or cached
 * AppConfig. The API URL config is then requested, with that cache as its fallback. The URL config
 * it produces is handed to ConfigFetchFunction, which gathers the app UI, location and global
 * configs into one AppConfig. Its fields are copied into the ConfigStore's config, loadPending is
 * cleared and the config is written to JSON.
 */
package fi.melrivia.areena.config

import android.content.Context
import android.net.Uri
import android.os.Build
import rx.Observable
import com.yle.webtv.R
import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.apiservices.service.ApiServiceFactory
import fi.melrivia.areena.apiservices.service.AppUiConfigPairArray
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.LocationService
import fi.melrivia.areena.apiservices.service.RadioConfigLoader
import fi.melrivia.areena.apiservices.service.TvConfigLoader
import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.model.AppConfig
import fi.melrivia.areena.util.ConfigStore
import fi.melrivia.areena.util.RetryWithBackoff
import java.util.Date
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics
import rx.internal.operators.t0_2

class AppConfigLoader(internal val apiConfigsService: ApiServiceFactory,
                      internal val appUiService: AppUiService,
                      internal val locationsApiService: LocationService,
                      internal val configurationManager: ConfigStore,
                      private val context: Context) {

    /**
     * Load url config, then locations, app ui data and global config, combine them into a single
     * [AppConfig] and store it in the [ConfigStore].
     */
    fun loadConfigs(cleanLoad: Boolean): Observable<ConfigStore> {

        //for refresh, get fresh url config
        if(cleanLoad) {
            // A clean load swaps in an empty AppConfig before the callable runs, so the callable
            // judges a fresh object rather than what an earlier load left behind.
            configurationManager.config = AppConfig()
        }

        //read the current or cached config synchronously in a callable
        Timber.d("loadConfigs by creating callable")
        // Kind 0 makes ConfigLoadCallable treat this loader as its target and return the store's
        // config, possibly filled from the SharedPreferences cache.
        return Observable
            .m(ConfigLoadCallable(this,0))
            .k { result ->
                val cachedConfig = result as AppConfig
                // The same cached config is the fallback for both the URL config here and the
                // global config inside ConfigFetchFunction.
                loadUrls(cachedConfig).k(ConfigFetchFunction(this, cachedConfig))
            }
            .o { config: AppConfig ->
                configurationManager.run {
                    // Fields are copied into the existing stored config instead of replacing the
                    // object, so holders of that instance see the new values.
                    this.config.apiUrlConfig = config.apiUrlConfig
                    this.config.apiGlobalConfig = config.apiGlobalConfig
                    this.config.locationInfo = config.locationInfo
                    this.config.appUiConfigTv = config.appUiConfigTv
                    this.config.appUiConfigRadio = config.appUiConfigRadio
                    this.config.appUiConfigLastenAreena = config.appUiConfigLastenAreena
                    // loadPending is cleared together with the copy, before the merged config is
                    // written out.
                    loadPending = false
                    writeConfigToJson(this.config)
                }
                configurationManager
            }
    }

    /**
     * Load new api url config, falling back to the cached one.
     */
    private fun loadUrls(cachedConfig: AppConfig?): Observable<ApiUrlConfig> {
        FirebaseCrashlytics.getInstance().run {
            // The same key names that ApiUrlLoadedHandler and GlobalConfigLoadedHandler later set
            // to true are passed with false at the start of every URL load.
            d("config_loaded", false)
            d("global_config_loaded", false)
            d("tv_config_loaded", false)
            d("radio_config_loaded", false)
            d("connectivity_test_passed", false)
        }
        val environment = apiConfigsService.environment
        Timber.i("fetchApiUrlConfig useTestApis=" + environment.useTestApis)
        val api = apiConfigsService.createConfigApi(true)
        val provider = environment.apiClientConfigProvider
        // The test or production config URL is picked by useTestApis. Manufacturer, model, OS
        // release, current time in milliseconds and device id are then appended as query
        // parameters, so each request URL differs by its time value.
        val url = Uri.parse(if (environment.useTestApis) provider.testConfigUrl() else provider.configUrl())
            .buildUpon()
            .appendQueryParameter("manufacturer", Build.MANUFACTURER)
            .appendQueryParameter("model", Build.MODEL)
            .appendQueryParameter("version", Build.VERSION.RELEASE)
            .appendQueryParameter("time", Date().time.toString())
            .appendQueryParameter("did", apiConfigsService.deviceInfo.deviceIdProvider.getDeviceId())
            .build().toString()
        // RetryWithBackoff, ApiUrlFallback and ApiUrlLoadedHandler are attached in that order, so
        // the handler receives either the fetched or the cached URL config.
        return api.getApiUrlConfig(url)
            .s(RetryWithBackoff(context, 2, 1500))
            .n(t0_2(ApiUrlFallback(cachedConfig)))
            .h(ApiUrlLoadedHandler(this))
    }

    /**
     * Load new app UI config for TV and radio from API.
     */
    internal fun loadAppUiConfigs(): Observable<Array<AppUiConfig?>> {
        // TV and radio UI configs are requested separately, each with its own RetryWithBackoff and
        // then passed to TvConfigLoader or RadioConfigLoader.
        val tv = appUiService.appUiApi().getTvAppUiConfig()
            .s(RetryWithBackoff(appUiService.context, 3, 1500))
            .o(TvConfigLoader)
        val radio = appUiService.appUiApi().getRadioAppUiConfig()
            .s(RetryWithBackoff(appUiService.context, 3, 1500))
            .o(RadioConfigLoader)
        // AppUiConfigPairArray joins tv and radio; ConfigCombiner reads index 0 as TV and index 1
        // as radio, so this argument order matters.
        return Observable.H(tv, radio, AppUiConfigPairArray)
    }

    /**
     * Load global config from API, falling back to the cached one.
     */
    internal fun fetchApiGlobalConfig(cachedConfig: AppConfig?): Observable<ApiGlobalConfig> {
        val environment = apiConfigsService.environment
        Timber.i("fetchApiGlobalConfig useTestApis=" + environment.useTestApis)
        val api = apiConfigsService.createConfigApi(false)
        // The global config URL comes from string resources; unlike loadUrls it carries no device
        // parameters and is not wrapped in RetryWithBackoff.
        val url = if (environment.useTestApis) {
            environment.context.getString(R.string.api_global_config_test_url)
        } else {
            environment.context.getString(R.string.api_global_config_url)
        }
        return api.getApiGlobalConfig(url).n(t0_2(GlobalConfigFallback(cachedConfig)))
            //callback called after api global config is loaded
            .h(GlobalConfigLoadedHandler)
    }
}
