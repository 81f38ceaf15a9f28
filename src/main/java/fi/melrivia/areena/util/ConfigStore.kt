/*
 * Keeps the in-memory AppConfig together with a flag that marks app content as stale.
 * invalidateConfig raises the flag, and isAppContentValid reports false while it is set.
 * writeConfigToJson persists a config off the main thread.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import fi.melrivia.areena.apiservices.service.ResultActionWrapper
import fi.melrivia.areena.model.AppConfig
import timber.log.Timber
class ConfigStore(val preferences: SharedPreferences,
                  context: Context,
                  private val maxAgeMillis: Long) {

    var config: AppConfig = AppConfig()
    var configReloadRequired: Boolean = false

    fun invalidateConfig(clearStoredConfig: Boolean) {
        if (clearStoredConfig){
            // commit = true writes synchronously, so the stored config is gone before the flag is
            // raised.
            preferences.edit(commit = true) {
                remove("areena_config3")
            }
        }
        configReloadRequired = true
    }

    fun isAppContentValid(): Boolean {
        Timber.d("isAppContentValid() configReloadRequired=${configReloadRequired}")
        return configReloadRequired == false
    }

    fun writeConfigToJson(config: AppConfig) {
        val writeSingle = rx.Completable.fromCallable(ConfigJsonWriter(config, this))
        // The writer runs on the io scheduler, and its outcome is delivered on the main thread.
        writeSingle.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        ConfigSuccessConsumer(),
                        ResultActionWrapper(3) { WriteConfigErrorHandler(it as Throwable) })
    }
}
