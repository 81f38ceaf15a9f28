/*
 * Builds a new AppConfig from the three gathered results plus the URL config given at
 * construction. The UI array is read by position: index 0 is TV and index 1 is radio, so an array
 * with fewer than two entries throws. appUiConfigLastenAreena is never assigned here.
 */
package fi.melrivia.areena.config

import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.model.AppConfig
import fi.melrivia.areena.model.LocationInfo
import timber.log.Timber
/**
 * Combines the app UI configs (TV first, radio second), location and global config into an [AppConfig].
 */
internal class ConfigCombiner(private val apiUrlConfig: ApiUrlConfig) : Function3<@JvmSuppressWildcards Array<AppUiConfig?>, LocationInfo, ApiGlobalConfig, AppConfig> {
    override fun invoke(configs: Array<AppUiConfig?>, t2: LocationInfo, t3: ApiGlobalConfig): AppConfig {
        Timber.d("apiUrlConfig.areenaApiBaseUrl=${apiUrlConfig.areenaApiBaseUrl}")
        Timber.d("country=${t2.country}")
        // Only hash codes are logged, not the configs themselves; a null TV config logs 0.
        Timber.d("appUiConfigTv=${configs[0]?.hashCode() ?: 0}")
        Timber.d("appUiConfigRadio=${configs[1]?.hashCode()}")
        return AppConfig().apply {
            locationInfo = t2
            apiGlobalConfig = t3
            this.apiUrlConfig = apiUrlConfig
            appUiConfigTv = configs[0]
            appUiConfigRadio = configs[1]
        }
    }
}
