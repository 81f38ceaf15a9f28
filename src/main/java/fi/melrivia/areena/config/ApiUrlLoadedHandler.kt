package fi.melrivia.areena.config

import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import nh.Logger2
import oa.d_2

internal class ApiUrlLoadedHandler(private val loader: AppConfigLoader) : Function1<ApiUrlConfig, Unit> {
    override fun invoke(config: ApiUrlConfig) {
        Logger2.debugFormat("apiUrlConfig reading Done: %s", config.configName)
        d_2.a().d("config_loaded", true)
        loader.configurationManager.run {
            // Only apiUrlConfig is replaced; the whole config, including any older fields, is then
            // written to JSON.
            this.config.apiUrlConfig = config
            writeConfigToJson(this.config)
        }
    }
}
