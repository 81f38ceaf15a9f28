/*
 * Runs when a new API URL config arrives: flags config_loaded as true in Crashlytics, stores the
 * config on the loader's ConfigStore config and passes that whole config to writeConfigToJson.
 */
package fi.melrivia.areena.config

import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics
internal class ApiUrlLoadedHandler(private val loader: AppConfigLoader) : Function1<ApiUrlConfig, Unit> {
    override fun invoke(config: ApiUrlConfig) {
        Timber.d("apiUrlConfig reading Done: %s", config.configName)
        FirebaseCrashlytics.getInstance().setCustomKey("config_loaded", true)
        loader.configurationManager.run {
            this.config.apiUrlConfig = config
            writeConfigToJson(this.config)
        }
    }
}
