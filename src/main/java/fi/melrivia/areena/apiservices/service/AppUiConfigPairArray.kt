/*
 * Packs a config and its base config into a two-element array, with config at index 0 and
 * baseConfig at index 1.
 */
package fi.melrivia.areena.apiservices.service

import fi.melrivia.areena.appui.model.AppUiConfig

object AppUiConfigPairArray : (AppUiConfig, AppUiConfig) -> Array<AppUiConfig> {
    override fun invoke(config: AppUiConfig, baseConfig: AppUiConfig) : Array<AppUiConfig> {
        return arrayOf(config, baseConfig)
    }
}
