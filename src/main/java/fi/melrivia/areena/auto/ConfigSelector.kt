/*
 * Zip combiner that keeps the config and discards the second value.
 */
package fi.melrivia.areena.auto

import fi.melrivia.areena.appui.model.AppUiConfig

object ConfigSelector : Function2<AppUiConfig, Any?, AppUiConfig> {
  override fun invoke(config: AppUiConfig, ignored: Any?): AppUiConfig = config
}
