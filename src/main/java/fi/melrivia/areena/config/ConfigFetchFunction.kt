/*
 * Given the freshly loaded URL config, starts the app UI, location and global config requests and
 * combines their results with ConfigCombiner. ConfigCombiner also receives that URL config.
 * LocationFallback turns a location error into a default, and the global config falls back to
 * cachedConfig.
 */
package fi.melrivia.areena.config

import androidx.media3.exoplayer.k0_2
import rx.Observable
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.model.AppConfig
import rx.internal.operators.n1_2
import rx.internal.util.l_2

/**
 * Loads app UI configs, location and global config and zips them into an [AppConfig].
 */
internal class ConfigFetchFunction(private val loader: AppConfigLoader, private val cachedConfig: AppConfig?) : Function1<ApiUrlConfig, Observable<AppConfig>> {
    /**
     * The array order matches ConfigCombiner's parameters: UI configs, location, global config.
     */
    override fun invoke(config: ApiUrlConfig): Observable<AppConfig> =
        l_2(arrayOf(
            loader.loadAppUiConfigs(),
            loader.locationsApiService.fetchLocations().q(LocationFallback),
            loader.fetchApiGlobalConfig(cachedConfig)
        )).n(n1_2(k0_2(ConfigCombiner(config), 4)))
}
