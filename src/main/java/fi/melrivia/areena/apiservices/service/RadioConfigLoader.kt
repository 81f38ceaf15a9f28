package fi.melrivia.areena.apiservices.service

import app.appui.Page
import fi.melrivia.areena.appui.model.AppUiConfig

/**
 * Records that the radio config has been loaded and returns the page data.
 */
object RadioConfigLoader : (Page<AppUiConfig>) -> AppUiConfig? {
    override fun invoke(data : Page<AppUiConfig>): AppUiConfig? {
        // The loaded flag is set before returning, even when data.data is null.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("radio_config_loaded", true)
        return data.data
    }
}
