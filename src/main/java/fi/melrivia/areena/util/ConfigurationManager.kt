/*
 * Keeps one in-memory AppConfig and mirrors it as a JSON string under a single SharedPreferences
 * key. initialize fills the in-memory object from that cached JSON only while the required parts
 * are missing. The update methods copy new values in and then write the whole object back on the
 * IO scheduler. Validity compares the app's version code with the url config's minVer, and
 * invalidation clears the session flag and can also drop the cached copy.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.content.SharedPreferences

import com.fasterxml.jackson.databind.DeserializationFeature

import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.appui.serializer.AreenaObjectMapper
import fi.melrivia.areena.model.AppConfig
import fi.melrivia.areena.model.LocationInfo
import fi.melrivia.areena.sharedCommon.R

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import org.joda.time.DateTime

import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Class that holds and manages configurations that are needed during startup
 * (ApiUrlConfig, ApiGlobalConfig)
 */
@Singleton
class ConfigurationManager @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val context: Context,
    @Named("use_test_apis") private val useTestApis: Boolean
) {

    companion object {
        // increase "visible" cache file version always when json config structure changes
        // ! Changes to AppConfig markers might need version changes here
        private const val CONFIG = "areena_config3"
    }

    /**
     * The update methods change this object field by field rather than replacing it, and every
     * getter below reads through it.
     */
    var appConfig = AppConfig()

    val apiUrlConfig: ApiUrlConfig?
        get() = appConfig.apiUrlConfig

    val apiGlobalConfig: ApiGlobalConfig?
        get() = appConfig.apiGlobalConfig

    /**
     * Falls back to "FI" both when there is no location info and when it has no country.
     */
    val country: String
        get() = appConfig.locationInfo?.country ?: "FI"

    fun isLoaded() = appConfig.isLoaded

    fun initialize() {
        Timber.d("isRequiredConfigLoaded=${appConfig.isRequiredConfigLoaded}")

        // The cache is read only while required config is missing, so a config that is already
        // loaded is never overwritten by an older cached copy.
        if (!appConfig.isRequiredConfigLoaded) {
            loadLocallySavedConfigIntoAppConfig()
        }
    }

    fun setLoadedDuringCurrentSession() {
        appConfig.loadedDuringCurrentSession = true
    }

    fun checkIfAppConfigValid(): Boolean {
        val currentVersionCode = Utils.getVersionCode(context)
        val configVersionMin = appConfig.apiUrlConfig?.minVer
        // A missing minVer makes the config invalid. For example, version code 120 with minVer 118
        // is valid, while minVer 125 is not; the result is also stored on appConfig.isValidConfig.
        val isValid = null != configVersionMin && currentVersionCode >= configVersionMin

        appConfig.isValidConfig = isValid
        return isValid
    }

    fun updateLocationInfo(locationInfo: LocationInfo?, time: DateTime) {
        // This is a reference comparison, so an equal but distinct LocationInfo still counts as a
        // change and is written, while passing the same instance skips both the update and the
        // write.
        if (appConfig.locationInfo !== locationInfo) {
            appConfig.locationInfo = locationInfo
            appConfig.lastLocationUpdate = time
            writeConfigToJson(appConfig)
        }
    }

    /**
     * Copies the locally cached config, if one exists, into appConfig.
     */
    private fun loadLocallySavedConfigIntoAppConfig() {
        val cachedAppConfig = readConfigFromJson()
        Timber.w("cachedConfigExists=${cachedAppConfig != null}")

        // Only these six fields are copied; flags held in memory, such as
        // loadedDuringCurrentSession, keep their current values.
        cachedAppConfig?.let {
            appConfig.apiUrlConfig = it.apiUrlConfig
            appConfig.apiGlobalConfig = it.apiGlobalConfig
            appConfig.locationInfo = it.locationInfo
            appConfig.appUiConfigTv = it.appUiConfigTv
            appConfig.appUiConfigRadio = it.appUiConfigRadio
            appConfig.appUiConfigLastenAreena = it.appUiConfigLastenAreena
        }
    }

    fun updateAppConfig(config: AppConfig) {
        appConfig.apiUrlConfig = config.apiUrlConfig
        appConfig.apiGlobalConfig = config.apiGlobalConfig
        appConfig.locationInfo = config.locationInfo
        appConfig.appUiConfigTv = config.appUiConfigTv
        appConfig.appUiConfigRadio = config.appUiConfigRadio
        appConfig.appUiConfigLastenAreena = config.appUiConfigLastenAreena

        // The whole appConfig is serialized, not just the fields set above, so values from earlier
        // updates such as lastLocationUpdate are saved too.
        writeConfigToJson(appConfig)
    }

    fun updateUpdatedUrlConfig(apiUrlConfig: ApiUrlConfig) {
        appConfig.apiUrlConfig = apiUrlConfig
        writeConfigToJson(appConfig)
    }

    private fun readConfigFromJson(): AppConfig? {
        val configString = sharedPreferences.getString(CONFIG, null)
        if (null != configString) {
            try {
                val appConfig = AreenaObjectMapper
                    .getInstance()
                    .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
                    .readValue(configString, AppConfig::class.java)

                Timber.d("readConfigFromJson() done")
                return appConfig
            } catch (e: Exception) {
                // Any parse failure is logged and ends in null, the same as having no cache, so
                // initialize then leaves appConfig unchanged.
                Timber.e(e, "readConfigFromJson() failed")
            }
        } else {
            Timber.d("readConfigFromJson() done, but was null")
        }
        return null
    }

    private fun writeConfigToJson(appConfig: AppConfig) {
        // The write runs on the IO scheduler, so callers return before preferences are updated;
        // commit blocks only that background thread.
        Completable
            .fromAction {
                val str = try {
                    AreenaObjectMapper.getInstance().writeValueAsString(appConfig)
                } catch (e: Exception) {
                    Timber.w(e, "writeConfigToJson() failed to convert AppConfig to String")
                    null
                }

                // If serialization failed, str is null, and putString with null removes the key,
                // so a failed conversion clears the cached config.
                sharedPreferences.edit()
                    .putString(CONFIG, str)
                    .commit()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("writeConfigToJson done")
            }, { throwable ->
                Timber.e(throwable, "writeConfigToJson failed")
            })
    }

    /**
     * Marks the config as not loaded in this session, so it is loaded again before use;
     * forceUpdate also drops the cached copy, so nothing stale stands in meanwhile.
     */
    fun invalidateConfig(forceUpdate: Boolean = false) {
        // With forceUpdate the cached JSON is removed as well, so a later initialize has nothing
        // to restore from.
        if (forceUpdate) {
            deleteCachedConfig()
        }
        appConfig.loadedDuringCurrentSession = false
    }

    /**
     * Removes the cached config json from the preferences
     */
    fun deleteCachedConfig() {
        // commit is synchronous and runs on the caller's thread, unlike the background write
        // above.
        sharedPreferences.edit()
            .remove(CONFIG)
            .commit()
    }

    fun getAreenaGlobalConfigUrl(): String {
        return context.getString(R.string.api_global_config_url)
    }
}
