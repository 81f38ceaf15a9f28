/*
 * Runs once a global config arrives and sets the Crashlytics key global_config_loaded to true,
 * which loadUrls passes as false at each load's start.
 */
package fi.melrivia.areena.config

import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics
internal object GlobalConfigLoadedHandler : Function1<ApiGlobalConfig, Unit> {
    override fun invoke(config: ApiGlobalConfig) {
        Timber.d("apiGlobalConfig reading Done")
        FirebaseCrashlytics.getInstance().setCustomKey("global_config_loaded", true)
    }
}
