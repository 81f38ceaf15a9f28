package fi.melrivia.areena.util

import app.json.AppUiObjectMapper
import fi.melrivia.areena.model.AppConfig
import java.util.concurrent.Callable
import timber.log.Timber

/**
 * Stores the config as JSON under "areena_config3", where the config loader reads it back. The
 * config is serialized when the writer runs, so changes made before then are included; a config
 * that can't be serialized removes the stored copy instead of leaving a stale one.
 */
class ConfigJsonWriter(private val config: AppConfig, private val store: ConfigStore) : Callable<Boolean> {
    override fun call(): Boolean {
        val json = try {
            AppUiObjectMapper.InstanceHolder.INSTANCE.writeValueAsString(config)
        } catch (e: Exception) {
            Timber.w(e, "writeConfigToJson() failed to convert AppConfig to String")
            null
        }
        return store.preferences.edit().putString("areena_config3", json).commit()
    }
}

/**
 * Logs a finished config write.
 */
class ConfigSuccessConsumer : rx.functions.Action0 {
    override fun call() {
        Timber.d("writeConfigToJson done")
    }
}
