/*
 * Runs one of two unrelated jobs, chosen by kind. Kind 0 returns an AppConfigLoader's stored
 * config, first filling it from JSON cached in SharedPreferences when required config is missing.
 * Any other kind navigates to an AppPointerHandler's pointer URI and returns Unit. target is cast
 * to the class its kind expects, so a mismatched target and kind throws ClassCastException.
 */
package fi.melrivia.areena.config

import android.content.Intent
import android.net.Uri
import com.fasterxml.jackson.databind.DeserializationFeature
import fi.melrivia.areena.model.AppConfig
import fi.melrivia.areena.pointer.AppPointerHandler
import app.json.AppUiObjectMapper
import timber.log.Timber
import java.util.concurrent.Callable

/**
 * Kind 0 reads the cached config for an [AppConfigLoader]; any other kind opens the pointer
 * of an [AppPointerHandler].
 */
internal class ConfigLoadCallable(private val target: Any, private val kind: Int) : Callable<Any> {
    override fun call(): Any {
        return when (kind) {
            0 -> {
                val loader = target as AppConfigLoader
                val configStore = loader.configurationManager
                configStore.run {
                    val isRequiredConfigLoaded = config.isRequiredConfigLoaded()
                    Timber.d("isRequiredConfigLoaded=" + isRequiredConfigLoaded)
                    // The cache is read only when required config is not loaded and
                    // isAppContentValid2 holds; otherwise the store's config is returned
                    // untouched.
                    if (!isRequiredConfigLoaded && isAppContentValid2) {
                        val json = preferences.getString("areena_config3", null)
                        // A missing key and a JSON parse failure both give null, so the call
                        // returns the stored config as it is instead of failing.
                        val cachedConfig = if (json != null) {
                            try {
                                //convert JSON from SharedPreferences to configuration
                                AppUiObjectMapper.getInstance()
                                    .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
                                    .readValue(json, AppConfig::class.java).apply {
                                        Timber.d("fromJson() done")
                                    }
                            } catch (e: Exception) {
                                Timber.e(e, "fromJson() failed")
                                null
                            }
                        } else {
                            Timber.d("fromJson() done, but was null")
                            null
                        }
                        Timber.i("cachedConfigExists=" + (cachedConfig != null))
                        // Cached fields are copied into the existing config so the store's own
                        // instance is returned; a null cached field overwrites the current value
                        // with null.
                        cachedConfig?.apply {
                            config.apiUrlConfig = apiUrlConfig
                            config.apiGlobalConfig = apiGlobalConfig
                            config.locationInfo = locationInfo
                            config.appUiConfigTv = appUiConfigTv
                            config.appUiConfigRadio = appUiConfigRadio
                            config.appUiConfigLastenAreena = appUiConfigLastenAreena
                        }
                    }
                    config
                }
            }
            else -> {
                val handler = target as AppPointerHandler
                // The pointer's URI becomes the Intent's data, and the Intent is handed to
                // navigationActions.navigate.
                handler.navigationActions.navigate(Intent().apply {
                    data = Uri.parse(handler.pointer.uri)
                })
                Unit
            }
        }
    }
}
