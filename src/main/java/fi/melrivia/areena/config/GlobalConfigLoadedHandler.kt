package fi.melrivia.areena.config

import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import nh.Logger2
import oa.d_2

internal object GlobalConfigLoadedHandler : Function1<ApiGlobalConfig, Unit> {
    override fun invoke(config: ApiGlobalConfig) {
        Logger2.debug("apiGlobalConfig reading Done")
        // Marks global config as loaded; loadUrls resets this flag to false at the start of every
        // load.
        d_2.a().d("global_config_loaded", true)
    }
}
